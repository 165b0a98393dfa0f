package app.community.comments

import com.cyvira.community.data.model.postDetails.AddReaction
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.community.presentation.ui.reactions.Reaction

/**
 * A reaction on a reply: the chosen reaction (null when it was taken back) and the reply's id.
 */
typealias ReplyReactionListener = (Reaction?, String) -> Unit

/**
 * Forwards a reply's reaction to the comments' event handler as an AddReaction for that reply; like
 * the comment rows, a taken-back reaction is sent as NOSTRA_LIKE.
 */
class ReplyEventRelay(
    private val handler: GameDetailEventHandler,
    private val kind: Int
) : ReplyReactionListener {
    override fun invoke(reaction: Reaction?, replyId: String) {
        handler.invoke(AddReaction(reaction ?: Reaction.NOSTRA_LIKE, null, replyId))
    }
}
