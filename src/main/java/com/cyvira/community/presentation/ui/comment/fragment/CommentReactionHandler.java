/*
 * Turns a three-argument Kotlin callback from the comments sheet into a reaction request, passing
 * the reaction, an id and a target id on to the fragment's reactions view model.
 */
package com.cyvira.community.presentation.ui.comment.fragment;

import com.cyvira.community.presentation.ui.reactions.Reaction;
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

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
        // The post id is always null here: the reaction is on a comment, or a reply to it.
        ((ReactionsViewModel) this.fragment.reactionsViewModel.getValue()).addReaction(reaction, null, str, toId);
        return Unit.INSTANCE;
    }
}
