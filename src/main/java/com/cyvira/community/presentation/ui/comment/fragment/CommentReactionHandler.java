package com.cyvira.community.presentation.ui.comment.fragment;

import com.cyvira.community.presentation.ui.reactions.Reaction;
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Forwards a reaction picked on a comment to the fragment's ReactionsViewModel.
 */
public final class CommentReactionHandler implements Function3 {
    public final CommentsBottomSheetFragment fragment;

    public CommentReactionHandler(CommentsBottomSheetFragment commentsBottomSheetFragment) {
        this.fragment = commentsBottomSheetFragment;
    }

    @Override
    public final Object invoke(Object reactionArg, Object idArg, Object toIdArg) {
        Reaction reaction = (Reaction) reactionArg;
        String str = (String) idArg;
        String toId = (String) toIdArg;
        // The fourth argument is always null and the trailing 2 is the defaults mask for
        // addReaction.
        ReactionsViewModel.addReaction((ReactionsViewModel) this.fragment.reactionsViewModel.getValue(), reaction, null, str, toId, 2);
        return Unit.INSTANCE;
    }
}
