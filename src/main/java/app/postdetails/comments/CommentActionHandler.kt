/*
 * Sends a click on a comment control through checkInteractionAccess. It pairs a join-community
 * action with a comment reaction action, and both share one CommentEventForwarder.
 */
package app.postdetails.comments

import android.view.View
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.presentation.ui.feed.checkInteractionAccess
import com.cyvira.community.presentation.ui.postDetails.recylerview.CommentViewHolderV2

class CommentActionHandler(
    private val mode: Int,
    private val comment: UserComment,
    private val holder: CommentViewHolderV2,
    private val adapterCallback: CommentEventForwarder
) : Function1<View, Unit> {
    /**
     * The view supplies only the context; the comment and holder go to the reaction action.
     */
    override fun invoke(view: View) {
        // Mode maps inversely to the index given to both actions. Mode 0 builds both with 1, and
        // any other mode, including negative or large values, builds both with 0.
        when (mode) {
            0 -> {
                checkInteractionAccess(
                    view.context,
                    OpenJoinCommunityClickAction(
                        adapterCallback,
                        1
                    ),
                    CommentReactionAction(
                        1,
                        comment,
                        holder,
                        adapterCallback
                    )
                )
            }

            else -> {
                checkInteractionAccess(
                    view.context,
                    OpenJoinCommunityClickAction(
                        adapterCallback,
                        0
                    ),
                    CommentReactionAction(
                        0,
                        comment,
                        holder,
                        adapterCallback
                    )
                )
            }
        }
    }
}
