/*
 * Handles a view callback on a discussion post footer in one of two modes, and which public
 * constructor built the object decides the mode. Mode 0 passes a CommunityPostReactionAction to
 * checkInteractionAccess. Mode 1 opens a reaction menu, and a ReactionSelectedHandler in its
 * discussion-footer mode handles the choice.
 */
package app.feed.postcontrols

import android.view.View
import com.cyvira.community.create.presentation.components.FeedClickDispatchAction
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.DiscussionPostFooterBinding
import com.cyvira.community.presentation.ui.community.CommunityPostReactionAction
import com.cyvira.community.presentation.ui.feed.checkInteractionAccess
import com.cyvira.community.presentation.ui.feed.showReactionMenu
import com.cyvira.community.presentation.ui.reactions.Reaction

class PostFooterReactionHandler private constructor(
    val kind: Int,
    val binding: DiscussionPostFooterBinding,
    val onClick: Function1<*, Unit>,
    val post: Post,
    val onReactionSelected: Function2<*, *, Unit>
) : Function1<View, Unit> {

    /**
     * Builds mode 0. It differs from the other public constructor only in the order of its first
     * three parameters.
     */
    constructor(
        binding: DiscussionPostFooterBinding,
        onClick: Function1<*, Unit>,
        post: Post,
        onReactionSelected: Function2<*, *, Unit>
    ) : this(0, binding, onClick, post, onReactionSelected)

    /**
     * Builds mode 1, with onClick first and binding third.
     */
    constructor(
        onClick: Function1<*, Unit>,
        post: Post,
        binding: DiscussionPostFooterBinding,
        onReactionSelected: Function2<*, *, Unit>
    ) : this(1, binding, onClick, post, onReactionSelected)

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // Uses the binding's root context, not the view passed in.
                checkInteractionAccess(
                    binding.root.context,
                    FeedClickDispatchAction(15, onClick),
                    CommunityPostReactionAction(post, binding, onReactionSelected, 5)
                )
            }
            else -> {
                // Offers four reactions in the listed order. The choice goes to
                // ReactionSelectedHandler kind 0, which casts the binding back to
                // DiscussionPostFooterBinding.
                showReactionMenu(
                    view,
                    listOf(Reaction.NOSTRA_LIKE, Reaction.NOSTRA_OG, Reaction.NOSTRA_BUFF, Reaction.NOSTRA_OP),
                    ReactionSelectedHandler(view, onClick, post, binding, onReactionSelected, 0)
                )
            }
        }
    }
}
