/*
 * Dispatches a menu or reaction event through checkInteractionAccess, casting its untyped
 * constructor values to the types that the kind requires.
 */
package app.community.comments

import android.view.View
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.FullscreenPostDataBinding
import com.cyvira.community.presentation.ui.comment.viewholders.ReplyViewHolder
import com.cyvira.community.presentation.ui.feed.checkInteractionAccess
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.surface.art.generation.ReplyActionRunner
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider
import app.feed.postcontrols.PostReactionAction

/**
 * Kinds 0 and 1 take a clicked view and act on a reply; any other kind takes a
 * [Reaction] and acts on a post.
 */
class ReplyMenuAction(
    val anchor: Any?,
    val target: Any?,
    val data: Any?,
    val callback: Function2<*, *, Unit>,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * The casts happen only when invoke runs, so constructor values of the wrong types for the
     * kind fail here with ClassCastException, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Kinds 0 and 1 mirror each other: kind 0 pairs runner code 15 with callback code 1, and
        // kind 1 pairs 14 with 0.
        when (kind) {
            0 -> {
                val view = value as View
                checkInteractionAccess(
                    view.context,
                    ReplyActionRunner(15, anchor as () -> Unit),
                    ReplyActionCallback(target as ReplyViewHolder, data as UserComment, callback, 1)
                )
            }
            1 -> {
                val view = value as View
                checkInteractionAccess(
                    view.context,
                    ReplyActionRunner(14, anchor as () -> Unit),
                    ReplyActionCallback(target as ReplyViewHolder, data as UserComment, callback, 0)
                )
            }
            else -> {
                // The context comes from anchor here, because the invoked value is the chosen
                // Reaction, not a view.
                val reaction = value as Reaction
                // Every kind other than 0 and 1 takes this same path, so kind 2 and kind 9 behave
                // identically, each with provider code 28 and action code 2.
                checkInteractionAccess(
                    (anchor as View).context,
                    ProfileViewModelFactoryProvider(28),
                    PostReactionAction(target as Post, reaction, data as FullscreenPostDataBinding, callback, 2)
                )
            }
        }
    }
}
