/*
 * Routes clicks for the group screens through one listener whose selector picks the handler.
 * Selectors 0 to 3 cast the activity to AddParticipantToGroupActivity, while any other selector
 * casts it to GroupInvitesActivity, so pairing a selector with the wrong activity fails with
 * ClassCastException on click. The participant handlers close the picker, validate the selection
 * and open the group editor, open the suggest-friends screen, or add the selected members to an
 * existing conversation.
 */
package com.cyvira.chat.group.presentation.ui;

import android.view.View;
import android.widget.Toast;

import com.cyvira.analytics.INostraAnalytics;
import com.cyvira.analytics.NostraAnalyticsManager;
import com.cyvira.chat.group.data.model.GroupMember;
import com.cyvira.common.presentation.ui.NostraBaseActivity;
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel;
import com.cyvira.common.redirection_manager.NostraRedirectionManager;
import com.cyvira.common.redirection_manager.RedirectionConstants;
import com.cyvira.common.utils.UserLoginStateManager;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class GroupUiClickListener implements View.OnClickListener {
    // Picks which of the bundled click handlers onClick() runs.
    public final int selector;
    /**
     * Stored as the shared base type and cast in each branch, so one class serves both activities.
     */
    public final NostraBaseActivity activity;

    public GroupUiClickListener(NostraBaseActivity nostraBaseActivity, int i) {
        this.selector = i;
        this.activity = nostraBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NostraBaseActivity activity = this.activity;
        switch (this.selector) {
            case 0:
                int i = AddParticipantToGroupActivity.START_PAGE;
                ((AddParticipantToGroupActivity) activity).finish();
                return;
            case 1:
                int i2 = AddParticipantToGroupActivity.START_PAGE;
                AddParticipantToGroupActivity addParticipantToGroupActivity = (AddParticipantToGroupActivity) activity;
                // Keeps only the members flagged as selected, in the view model's order; for
                // example, five members with two selected give a two-item list.
                ArrayList<GroupMember> arrayList = addParticipantToGroupActivity.getViewModel().members;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    if (((GroupMember) obj).isSelected()) {
                        arrayList2.add(obj);
                    }
                }
                // Fewer than two selections, such as one, shows a toast and stays on the screen.
                // Two or more open the editor with a null conversation id and the chosen members,
                // and this screen finishes.
                if (arrayList2.size() < 2) {
                    Toast.makeText(addParticipantToGroupActivity, "Please select at least 2 users to add to the group.", 0).show();
                } else {
                    int i3 = EditGroupActivity.defaultMode;
                    addParticipantToGroupActivity.startActivity(EditGroupActivity.Companion.createIntent(addParticipantToGroupActivity, null, arrayList2));
                    addParticipantToGroupActivity.finish();
                }
                // The event is logged on every click, whether or not the selection passed the size
                // check.
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("participants_selected_for_group", MapsKt.mapOf(new Pair[]{new Pair("user_id", UserLoginStateManager.getUserId()), new Pair("screen_name", "select_group_chat_participants")}), MapsKt.emptyMap());
                return;
            case 2:
                int i4 = AddParticipantToGroupActivity.START_PAGE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("suggest_friends_click", MapsKt.mapOf(new Pair[]{new Pair("user_id", UserLoginStateManager.getUserId()), new Pair("screen_name", "select_group_chat_participants")}), MapsKt.emptyMap());
                // The analytics event is sent before redirecting, and the redirection carries no
                // extra data.
                NostraRedirectionDataModel nostraRedirectionDataModel = new NostraRedirectionDataModel(RedirectionConstants.ScreenName.SUGGEST_FRIENDS, null);
                AddParticipantToGroupActivity addParticipantToGroupActivity2 = (AddParticipantToGroupActivity) activity;
                NostraRedirectionManager.redirectTo(addParticipantToGroupActivity2, nostraRedirectionDataModel);
                return;
            case 3:
                int i5 = AddParticipantToGroupActivity.START_PAGE;
                AddParticipantToGroupActivity addParticipantToGroupActivity3 = (AddParticipantToGroupActivity) activity;
                String conversationId = addParticipantToGroupActivity3.getConversationId();
                // With no conversation id the click does nothing; otherwise the view model adds
                // the selected members to that conversation.
                if (conversationId != null) {
                    addParticipantToGroupActivity3.getViewModel().addSelectedMembers(conversationId);
                    return;
                }
                return;
            // Any selector other than 0 to 3 treats the activity as the invites screen and goes
            // back.
            default:
                int i6 = GroupInvitesActivity.initialCount;
                ((GroupInvitesActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
