/*
 * Defers a like toggle. When invoked, it asks the comment's view holder to toggle the like,
 * handing it an AddReactionCallback that forwards the resulting reaction to the footer listener.
 */
package app.postdetails.comments;

import com.cyvira.community.data.model.comment.UserComment;
import com.cyvira.community.presentation.ui.postDetails.recylerview.CommentViewHolderV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentReactionAction implements Function0 {
    public final int kind;
    public final CommentViewHolderV2 holder;
    public final UserComment comment;
    public final FooterActionListener callback;

    public CommentReactionAction(int kind, UserComment comment, CommentViewHolderV2 holder, FooterActionListener callback) {
        this.kind = kind;
        this.holder = holder;
        this.comment = comment;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        UserComment comment = this.comment;
        CommentViewHolderV2 holder = this.holder;
        FooterActionListener callback = this.callback;
        // Kind 0 builds the inner callback with kind 1, and any other kind builds it with kind 0.
        // AddReactionCallback sends the same event for every kind, so both paths report
        // identically.
        switch (this.kind) {
            case 0:
            {
                holder.toggleLike(comment, new AddReactionCallback(callback, 1));
                return Unit.INSTANCE;
            }
            default:
            {
                holder.toggleLike(comment, new AddReactionCallback(callback, 0));
                return Unit.INSTANCE;
            }
        }
    }
}
