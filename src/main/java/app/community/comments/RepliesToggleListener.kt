/*
 * Toggles the inline list of replies under a comment each time its replies control is clicked. A
 * click builds a new RepliesAdapter, stores it on the holder, flips the recycler's visibility and
 * attaches that adapter. When the comment has replies and an id, the click then passes the adapter
 * and id to onRepliesClick. The label is set last, from the visibility just chosen.
 */
package app.community.comments

import android.view.View
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.utils.dimenToPx
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.data.model.postDetails.ViewRepliesClick
import com.cyvira.community.presentation.ui.comment.adapter.RepliesAdapter
import com.cyvira.community.presentation.ui.comment.fragment.CommentEventListener
import com.cyvira.community.presentation.ui.comment.fragment.CommentsSheetAction
import com.cyvira.community.presentation.ui.comment.viewholders.CommentViewHolder

class RepliesToggleListener(
    val holder: CommentViewHolder,
    val commentFragment: CommentsSheetAction,
    val replyFragment: CommentEventListener,
    val comment: UserComment,
    val onRepliesClick: (Any?) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A fresh adapter is made on every click, even the one that hides the list, so whatever
        // the previous adapter held is replaced.
        val repliesAdapter = RepliesAdapter(
            ReplyEventRelay(onRepliesClick, 0),
            commentFragment,
            replyFragment
        )
        holder.repliesAdapter = repliesAdapter
        val binding = holder.binding

        binding.recyclerView.apply {
            // Only VISIBLE turns into GONE; GONE or INVISIBLE both become VISIBLE.
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            adapter = holder.repliesAdapter

            // Without this guard, every click would add one more spacing decoration and the gaps
            // would grow.
            if (itemDecorationCount == 0) {
                // spacing between replies, from a dimension resource
                val spacing = context.dimenToPx(2131165302)
                addItemDecoration(AdaptiveSpacingItemDecoration(spacing.toInt(), true))
            }
        }

        // The callback needs both replies and id to be non-null, and it also runs on the click
        // that hides the list.
        comment.replies?.let {
            comment.id?.let { commentId ->
                onRepliesClick.invoke(ViewRepliesClick(repliesAdapter, commentId))
            }
        }

        // toggle label depends on whether the replies are now shown
        binding.txtViewReplies.text = binding.txtViewReplies.context.getString(
            if (binding.recyclerView.visibility == View.VISIBLE) {
                2132017480
            } else {
                2132017879
            }
        )
    }
}
