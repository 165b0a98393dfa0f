/*
 * Declares the reply reaction callback type and a relay that implements it by wrapping each call
 * in an AddReaction for the comments' handler.
 */
package app.community.comments

import com.cyvira.community.data.model.postDetails.AddReaction
import com.cyvira.community.presentation.ui.reactions.Reaction

/**
 * A reaction on a reply: the chosen reaction (null when it was taken back) and the reply's id.
 */
typealias ReplyReactionListener = (Reaction?, String) -> Unit

/**
 * Forwards a reply's reaction to the comments' event handler as an AddReaction for that reply; like
 * the comment rows, a taken-back reaction is sent as null.
 */
class ReplyEventRelay(
    private val handler: (Any?) -> Unit,
    private val kind: Int
) : ReplyReactionListener {
    override fun invoke(reaction: Reaction?, replyId: String) {
        // The reaction passes through unchanged, null included, with the reply's id in the third
        // slot and the comment slot null.
        handler.invoke(AddReaction(reaction, null, replyId))
    }
}
