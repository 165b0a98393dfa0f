/*
 * Handles a tap and a long press on a post footer through one View-to-Any function whose private
 * mode chooses the path. Mode 0 hands checkInteractionAccess two things: a dispatch action built
 * on onAction and a reaction action for the post. Any other mode shows a menu of four reactions.
 * Its selection handler receives the view, onAction, post, binding and onReact.
 */
package app.feed.postcontrols

import android.view.View
import com.cyvira.community.create.presentation.components.FeedClickDispatchAction
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.PostFooterBinding
import com.cyvira.community.presentation.ui.community.CommunityPostReactionAction
import com.cyvira.community.presentation.ui.feed.checkInteractionAccess
import com.cyvira.community.presentation.ui.feed.showReactionMenu
import com.cyvira.community.presentation.ui.reactions.Reaction

/**
 * The two public constructors take the same types, and argument order alone selects the mode:
 * binding first gives 0, onAction first gives 1.
 */
class PostFooterClickHandler private constructor(
    private val mode: Int,
    private val binding: PostFooterBinding,
    private val post: Post,
    private val onReact: (String, Boolean) -> Unit,
    private val onAction: (String) -> Unit
) : Function1<View, Any> {

    // Click handler (mode 0)
    constructor(
        binding: PostFooterBinding,
        onAction: (String) -> Unit,
        post: Post,
        onReact: (String, Boolean) -> Unit
    ) : this(0, binding, post, onReact, onAction)

    // Long-click handler that shows the reaction menu (mode 1)
    constructor(
        onAction: (String) -> Unit,
        post: Post,
        binding: PostFooterBinding,
        onReact: (String, Boolean) -> Unit
    ) : this(1, binding, post, onReact, onAction)

    override fun invoke(view: View): Any {
        when (mode) {
            0 -> {
                // The context is taken from the footer's root view, not from the clicked view.
                val context = binding.root.context
                checkInteractionAccess(
                    context,
                    FeedClickDispatchAction(20, onAction),
                    CommunityPostReactionAction(post, binding, onReact, 6)
                )
                return Unit
            }
            else -> {
                val reactions =
                    listOf(Reaction.NOSTRA_LIKE, Reaction.NOSTRA_OG, Reaction.NOSTRA_BUFF, Reaction.NOSTRA_OP)
                showReactionMenu(view, reactions,
                    ReactionSelectedHandler(view, onAction, post, binding, onReact, 1)
                )
                // The tap path returns Unit and this path returns true, which is why the return
                // type is Any.
                return true
            }
        }
    }
}
