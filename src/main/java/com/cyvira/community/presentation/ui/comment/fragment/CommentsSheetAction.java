/*
 * Serves two zero-argument callbacks for the comments bottom sheet, chosen by index: 0 reads the
 * post id from the fragment's arguments, and every other index opens the join-community sheet and
 * returns Unit.
 */
package com.cyvira.community.presentation.ui.comment.fragment;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentsSheetAction implements Function0 {
    // Selects which action this instance performs.
    public final int index;
    public final CommentsBottomSheetFragment fragment;

    public CommentsSheetAction(CommentsBottomSheetFragment commentsBottomSheetFragment, int i) {
        this.index = i;
        this.fragment = commentsBottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // With no arguments bundle, or no post_id key in it, the result is null, so
                // callers must allow a missing post id.
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("post_id");
                }
                return null;
            default:
                this.fragment.showJoinCommunitySheet();
                return Unit.INSTANCE;
        }
    }
}
