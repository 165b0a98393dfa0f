package app.community.comments

import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.data.model.postDetails.AddReaction
import com.cyvira.community.data.model.postDetails.OpenJoinCommunityFlow
import com.cyvira.community.presentation.ui.comment.viewholders.CommentViewHolder
import com.cyvira.community.presentation.ui.comment.viewholders.ReplyViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.community.presentation.ui.reactions.Reaction

/**
 * A comment action by someone outside the community: the join-community flow opens. Both kinds
 * send the same event.
 */
class CommentHandlerCallback(
    private val onAction: GameDetailEventHandler,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        onAction.invoke(OpenJoinCommunityFlow)
    }
}

/**
 * A member's like on a comment: the row toggles its like and the reaction goes out as an
 * AddReaction for that comment; as on the post-details rows, a taken-back like is sent as
 * null, which removes it.
 */
class CommentActionCallback(
    private val kind: Int,
    private val comment: UserComment,
    private val holder: CommentViewHolder,
    private val onAction: GameDetailEventHandler
) : () -> Unit {
    override fun invoke() {
        holder.toggleReaction(comment) { reaction, commentId ->
            onAction.invoke(AddReaction(reaction, commentId, null))
        }
    }
}

/**
 * A member's like on a reply: the row toggles its like and hands the reaction and the reply's id
 * to the callback, which must take (Reaction?, String).
 */
class ReplyActionCallback(
    private val holder: ReplyViewHolder,
    private val comment: UserComment,
    private val callback: Function2<*, *, Unit>,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        holder.toggleReaction(comment, callback as (Reaction?, String) -> Unit)
    }
}
