/*
 * Provides three callbacks for the leave-community bottom sheet, chosen by index. Index 0 decodes
 * the community passed as a JSON argument and returns null when it is missing or cannot be parsed.
 * Index 1 runs the fragment's listener and then closes the sheet, and any other index only closes
 * the sheet.
 */
package com.cyvira.community.presentation.ui.community;

import android.os.BaseBundle;

import com.cyvira.community.data.model.feed.Community;
import com.cyvira.network.utils.ObjectSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LeaveCommunityAction implements Function0 {
    // Selects which action this instance performs.
    public final int index;
    public final LeaveCommunityBottomSheetFragment fragment;

    public LeaveCommunityAction(LeaveCommunityBottomSheetFragment leaveCommunityBottomSheetFragment, int i) {
        this.index = i;
        this.fragment = leaveCommunityBottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        CommunityPostReactionAction communityPostReactionAction;
        Unit unit = Unit.INSTANCE;
        LeaveCommunityBottomSheetFragment leaveCommunityBottomSheetFragment = this.fragment;
        switch (this.index) {
            case 0:
                Community community = null;
                BaseBundle arguments = leaveCommunityBottomSheetFragment.getArguments();
                if (arguments != null) {
                    String string = arguments.getString("community");
                    if (string != null) {
                        // Decoding errors are printed and swallowed, so callers see the same null
                        // for a bad payload as for a missing one.
                        try {
                            community = (Community) ObjectSerializer.json.decodeFromString(Community.Companion.serializer(), string);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return community;
            case 1:
                // The listener is optional, and with none set the sheet still closes; it runs
                // before dismiss, while the sheet is still showing.
                communityPostReactionAction = leaveCommunityBottomSheetFragment.getListener();
                if (communityPostReactionAction != null) {
                    communityPostReactionAction.invoke();
                }
                leaveCommunityBottomSheetFragment.dismiss();
                return unit;
            default:
                leaveCommunityBottomSheetFragment.dismiss();
                return unit;
        }
    }
}
