/*
 * Packs several zero-argument callbacks for the group edit screen into one Function0, and the
 * selector fixed at construction chooses which branch each invoke() call runs. Selector 0 reads
 * the conversation id from the launching intent. Selector 1 goes back and logs a discarded group
 * creation. Selector 2 decodes the members-to-add extra from JSON into a list. Any other selector
 * only goes back. Every branch reads from or acts on the single activity held in the other field.
 */
package com.cyvira.chat.group.presentation.ui;

import com.cyvira.analytics.INostraAnalytics;
import com.cyvira.analytics.NostraAnalyticsManager;
import com.cyvira.chat.group.data.model.GroupMember;
import com.cyvira.common.utils.UserLoginStateManager;
import com.cyvira.network.utils.ObjectSerializer;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

public final class EditGroupFunction0 implements Function0 {
    // Picks which of the bundled lambdas invoke() runs.
    public final int selector;
    /**
     * The activity whose intent and back dispatcher every branch uses.
     */
    public final EditGroupActivity this_startActivityForResultContract;

    public EditGroupFunction0(EditGroupActivity editGroupActivity, int i) {
        this.selector = i;
        this.this_startActivityForResultContract = editGroupActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EditGroupActivity $this_startActivityForResultContract = this.this_startActivityForResultContract;
        switch (this.selector) {
            case 0:
                int i = EditGroupActivity.defaultMode;
                // Returns null when the intent carries no conversation_id extra.
                return $this_startActivityForResultContract.getIntent().getStringExtra("conversation_id");
            case 1:
                int i2 = EditGroupActivity.defaultMode;
                // Navigates back first and then records the discard event with the logged-in user
                // id and this screen's name, passing an empty map as the third argument.
                $this_startActivityForResultContract.getOnBackPressedDispatcher().onBackPressed();
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("group_creation_discarded", MapsKt.mapOf(new Pair[]{new Pair("user_id", UserLoginStateManager.getUserId()), new Pair("screen_name", "group_details_screen")}), MapsKt.emptyMap());
                return Unit.INSTANCE;
            case 2:
                int i3 = EditGroupActivity.defaultMode;
                Json json = ObjectSerializer.json;
                String stringExtra = $this_startActivityForResultContract.getIntent().getStringExtra("members_to_be_added");
                Object obj = null;
                // A missing extra decodes as no members.
                if (stringExtra != null) {
                    // Decodes a JSON array of GroupMember objects. Malformed JSON makes
                    // decodeFromString throw rather than fall back to the empty list.
                    Object decoded = json.decodeFromString(new ArrayListSerializer(GroupMember.Companion.serializer()), stringExtra);
                    if (decoded instanceof List) {
                        obj = decoded;
                    }
                }
                List list = (List) obj;
                // Null here means the extra was absent or did not decode to a List, so callers get
                // the shared empty list instead of null.
                return list == null ? EmptyList.INSTANCE : list;
            // Selector values other than 0, 1 and 2, including negatives, land here and only go
            // back, without the analytics event of case 1.
            default:
                int i4 = EditGroupActivity.defaultMode;
                $this_startActivityForResultContract.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
