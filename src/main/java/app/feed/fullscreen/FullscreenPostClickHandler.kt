/*
 * Turns a tap or long press on a fullscreen post into a reaction flow, using one View-to-Any
 * function that serves both listeners. The private mode field picks the path. Mode 0 passes the
 * tap to checkInteractionAccess together with a reaction action for the post. Any other value
 * opens a menu of four reactions. Both paths pass on the same post, binding and onReact callback,
 * so whichever action runs works with that callback.
 */
package app.feed.fullscreen

import android.view.View
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.FullscreenPostDataBinding
import com.cyvira.community.presentation.ui.community.CommunityPostReactionAction
import com.cyvira.community.presentation.ui.feed.checkInteractionAccess
import com.cyvira.community.presentation.ui.feed.showReactionMenu
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider
import app.community.comments.ReplyMenuAction

/**
 * Both public constructors take the same types and differ only in argument order, so the order
 * alone selects the mode: post first gives mode 1, binding first gives mode 0.
 */
class FullscreenPostClickHandler private constructor(
    private val mode: Int,
    private val post: Post,
    private val binding: FullscreenPostDataBinding,
    private val onReact: (String, Boolean) -> Unit
) :
    Function1<View, Any> {

    // Long-click handler that shows the reaction menu (mode 1)
    constructor(
        post: Post,
        binding: FullscreenPostDataBinding,
        onReact: (String, Boolean) -> Unit
    ) : this(1, post, binding, onReact)

    // Click handler (mode 0)
    constructor(
        binding: FullscreenPostDataBinding,
        post: Post,
        onReact: (String, Boolean) -> Unit
    ) : this(0, post, binding, onReact)

    override fun invoke(view: View): Any {
        when (mode) {
            0 -> {
                // The context comes from the comment icon in the binding, not from the clicked
                // view, so it does not depend on which view this handler is attached to.
                val context = binding.commentIcon.context
                checkInteractionAccess(
                    context,
                    ProfileViewModelFactoryProvider(29),
                    CommunityPostReactionAction(
                        post,
                        binding,
                        onReact,
                        7
                    )
                )
                return Unit
            }

            else -> {
                val reactions =
                    listOf(Reaction.NOSTRA_LIKE, Reaction.NOSTRA_OG, Reaction.NOSTRA_BUFF, Reaction.NOSTRA_OP)
                showReactionMenu(
                    view, reactions,
                    ReplyMenuAction(
                        view,
                        post,
                        binding,
                        onReact,
                        2
                    )
                )
                // The long-press path yields true and the tap path yields Unit, which is why the
                // return type is Any.
                return true
            }
        }
    }
}
