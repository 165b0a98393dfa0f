/*
 * Handles a click on a comment's menu control by passing the clicked view's context and two
 * callbacks to checkInteractionAccess, so the action runs through that access check rather than
 * directly.
 */
package app.community.comments

import android.view.View
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.presentation.ui.comment.viewholders.CommentViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.community.presentation.ui.feed.checkInteractionAccess

class CommentMenuAction(
    val kind: Int,
    val comment: UserComment,
    val holder: CommentViewHolder,
    val onAction: GameDetailEventHandler
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Kind 0 builds both callbacks with code 1, while any other kind builds them with code 0.
        // For example, kind 0 gives CommentHandlerCallback(onAction, 1), and kind 3 gives
        // CommentActionCallback(0, comment, holder, onAction).
        when (kind) {
            0 -> {
                checkInteractionAccess(
                    it.context,
                    CommentHandlerCallback(onAction, 1),
                    CommentActionCallback(1, comment, holder, onAction)
                )
            }
            else -> {
                checkInteractionAccess(
                    it.context,
                    CommentHandlerCallback(onAction, 0),
                    CommentActionCallback(0, comment, holder, onAction)
                )
            }
        }
    }
}
