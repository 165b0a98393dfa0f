/*
 * Receives a reaction picked from a post's reaction menu. It passes a PostReactionAction for that
 * reaction, together with a FeedClickDispatchAction, to checkInteractionAccess using the stored
 * view's context. Kind decides which footer binding type is expected.
 */
package app.feed.postcontrols

import android.view.View
import androidx.databinding.ViewDataBinding
import com.cyvira.community.create.presentation.components.FeedClickDispatchAction
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.DiscussionPostFooterBinding
import com.cyvira.community.databinding.PostFooterBinding
import com.cyvira.community.presentation.ui.feed.checkInteractionAccess
import com.cyvira.community.presentation.ui.reactions.Reaction

class ReactionSelectedHandler(
    val view: View,
    val onClick: Function1<*, Unit>,
    val post: Post,
    val binding: ViewDataBinding,
    val onReactionSelected: Function2<*, *, Unit>,
    val kind: Int
) : Function1<Reaction, Unit> {

    override fun invoke(reaction: Reaction) {
        when (kind) {
            0 -> {
                val dispatch = FeedClickDispatchAction(17, onClick)
                // Kind 0 requires a DiscussionPostFooterBinding, and any other binding makes this
                // cast throw ClassCastException.
                val reactionAction = PostReactionAction(post, reaction, binding as DiscussionPostFooterBinding, onReactionSelected, 0)
                checkInteractionAccess(view.context, dispatch, reactionAction)
            }
            else -> {
                val dispatch = FeedClickDispatchAction(19, onClick)
                // Any nonzero kind requires a PostFooterBinding and fails the cast otherwise.
                val reactionAction = PostReactionAction(post, reaction, binding as PostFooterBinding, onReactionSelected, 1)
                checkInteractionAccess(view.context, dispatch, reactionAction)
            }
        }
    }
}
