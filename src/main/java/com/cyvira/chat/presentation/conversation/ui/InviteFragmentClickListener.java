/*
 * Handles the three action buttons of the chat invite bottom sheet. Each click sends the
 * conversation id, an InviteState and the invite type to the fragment's view model, then logs a
 * matching analytics event. The selector, fixed at construction, picks accepted, declined, or
 * declined with block. The three branches follow the same steps and differ only in the state and
 * the event name.
 */
package com.cyvira.chat.presentation.conversation.ui;

import android.view.View;

import com.cyvira.analytics.INostraAnalytics;
import com.cyvira.analytics.NostraAnalyticsManager;
import com.cyvira.chat.presentation.conversation.models.InviteState;
import com.cyvira.chat.presentation.conversation.viewmodel.ChatInviteViewModel;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class InviteFragmentClickListener implements View.OnClickListener {
    // 0 accepts, 1 declines, anything else declines and blocks.
    public final int selector;
    /**
     * The fragment that supplies the view model, conversation id and invite type at click time.
     */
    public final ChatInviteBottomSheetFragment this_viewModels;

    public InviteFragmentClickListener(ChatInviteBottomSheetFragment chatInviteBottomSheetFragment, int i) {
        this.selector = i;
        this.this_viewModels = chatInviteBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatInviteBottomSheetFragment chatInviteBottomSheetFragment = this.this_viewModels;
        switch (this.selector) {
            case 0:
                ChatInviteViewModel chatInviteViewModel = (ChatInviteViewModel) chatInviteBottomSheetFragment.viewModel.getValue();
                String conversationId = chatInviteBottomSheetFragment.getConversationId();
                // A missing conversation id is passed on as an empty string, so handleInviteAction
                // receives a non-null id.
                String str = conversationId == null ? "" : conversationId;
                InviteState inviteState = InviteState.ACCEPTED;
                // The invite type comes from the fragment's lazy value and likewise becomes an
                // empty string when null.
                String str2 = (String) chatInviteBottomSheetFragment.inviteType.getValue();
                chatInviteViewModel.handleInviteAction(str, inviteState, str2 == null ? "" : str2);
                // Unlike the action call, the event carries the raw conversation id, which may be
                // null. It is logged after handleInviteAction returns.
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("chat_invite_accepted", MapsKt.mapOf(new Pair[]{new Pair("conversation_id", chatInviteBottomSheetFragment.getConversationId()), new Pair("screen_name", "chat_invite_bottom_sheet")}), MapsKt.emptyMap());
                break;
            case 1:
                ChatInviteViewModel chatInviteViewModel2 = (ChatInviteViewModel) chatInviteBottomSheetFragment.viewModel.getValue();
                String conversationId2 = chatInviteBottomSheetFragment.getConversationId();
                String str3 = conversationId2 == null ? "" : conversationId2;
                InviteState inviteState2 = InviteState.DECLINED;
                String str4 = (String) chatInviteBottomSheetFragment.inviteType.getValue();
                chatInviteViewModel2.handleInviteAction(str3, inviteState2, str4 == null ? "" : str4);
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("chat_invite_declined", MapsKt.mapOf(new Pair[]{new Pair("conversation_id", chatInviteBottomSheetFragment.getConversationId()), new Pair("screen_name", "chat_invite_bottom_sheet")}), MapsKt.emptyMap());
                break;
            // Any selector other than 0 and 1 lands here, so an unexpected value declines and
            // blocks rather than failing.
            default:
                ChatInviteViewModel chatInviteViewModel3 = (ChatInviteViewModel) chatInviteBottomSheetFragment.viewModel.getValue();
                String conversationId3 = chatInviteBottomSheetFragment.getConversationId();
                String str5 = conversationId3 == null ? "" : conversationId3;
                InviteState inviteState3 = InviteState.DECLINE_WITH_BLOCK;
                String str6 = (String) chatInviteBottomSheetFragment.inviteType.getValue();
                chatInviteViewModel3.handleInviteAction(str5, inviteState3, str6 == null ? "" : str6);
                // The block gets its own event name, so it can be told apart from a plain decline.
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("chat_invite_declined_and_blocked_user", MapsKt.mapOf(new Pair[]{new Pair("conversation_id", chatInviteBottomSheetFragment.getConversationId()), new Pair("screen_name", "chat_invite_bottom_sheet")}), MapsKt.emptyMap());
                break;
        }
    }
}
