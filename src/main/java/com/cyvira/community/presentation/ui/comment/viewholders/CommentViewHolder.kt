/*
 * Binds one top-level comment row: its text or sticker, author avatar and name, verified badge,
 * relative time, like state and reply link. Most clicks are reported outward through
 * CommentEventListener and CommentsSheetAction rather than handled here. Liking is the exception:
 * toggleReaction first updates the comment object and the row, then reports an AddReaction event.
 * updateLikeState is the one place that draws the like icon, tint and count label, and it runs on
 * bind and after each toggle. The replies toggle is handed this holder together with the same
 * callbacks.
 */
package com.cyvira.community.presentation.ui.comment.viewholders

import android.content.res.ColorStateList
import android.view.View
import app.community.comments.RepliesToggleListener
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.postDetails.AddReaction
import com.cyvira.community.data.model.postDetails.AddReply
import com.cyvira.community.presentation.ui.comment.fragment.CommentEventListener
import com.cyvira.community.presentation.ui.comment.fragment.CommentsSheetAction
import com.cyvira.community.presentation.ui.feed.formatRelativeTime
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.showToast
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.databinding.ItemCommentBinding
import com.cyvira.community.presentation.ui.comment.adapter.RepliesAdapter
import com.cyvira.community.presentation.ui.comment.adapter.utils.SwipeViewHolder
import com.cyvira.community.presentation.ui.reactions.Reaction

class CommentViewHolder(
    val binding: ItemCommentBinding,
) : SwipeViewHolder(binding.root) {
    /**
     * Adapter for this row's nested replies list; it starts null and is not assigned in this
     * class.
     */
    var repliesAdapter: RepliesAdapter? = null

    /**
     * Shows [comment] with its text or sticker, author and time, and wires the reply, like and
     * view-replies actions. Guests are sent to the join flow instead of liking.
     */
    fun bind(
        comment: UserComment,
        openJoinCommunityFlow: CommentsSheetAction,
        onUserProfileClicked: CommentEventListener,
        onCommentEvent: CommentEventListener,
    ) {
        // A sticker URL decides which view shows, so the text is hidden whenever a sticker exists,
        // even if the comment also has text.
        val hasSticker = comment.sticker?.imgUrl != null
        binding.txtComment.visibility = if (hasSticker) View.GONE else View.VISIBLE
        binding.imgSticker.visibility = if (hasSticker) View.VISIBLE else View.GONE
        comment.comment?.let { binding.txtComment.text = it }
        comment.sticker?.imgUrl?.let { binding.imgSticker.loadImageIntoView(it) }

        val user = comment.commentator
        binding.imgUser.loadImageIntoView(user.userAvtar, isCircular = true)
        // Both the avatar and the name open the profile, and they are wired only when the author
        // has an id.
        user.userId?.let { userId ->
            binding.imgUser.setOnClickListener { onUserProfileClicked.invoke(userId) }
            binding.txtUserName.setOnClickListener { onUserProfileClicked.invoke(userId) }
        }
        binding.txtUserName.text = user.userName
        binding.imgVerified.visibility = if (user.isVerified) View.VISIBLE else View.GONE
        binding.txtTime.text = comment.createdAt.formatRelativeTime()

        binding.txtReply.setOnClickListener { onCommentEvent.invoke(AddReply(comment)) }

        // Any non-null reaction counts as liked, whatever its type.
        updateLikeState(comment.reactionCount, comment.reaction != null)
        // One listener serves both the icon and the label, so they toggle the same way. Guests get
        // the join flow and no local change.
        val onLike = View.OnClickListener {
            if (UserLoginStateManager.isLoggedIn()) {
                toggleReaction(comment) { reaction, commentId ->
                    onCommentEvent.invoke(AddReaction(reaction, commentId, null))
                }
            } else {
                openJoinCommunityFlow.invoke()
            }
        }
        binding.imgLike.setOnClickListener(onLike)
        binding.txtLike.setOnClickListener(onLike)

        // The link shows and hides the comment's replies, loaded into this row's own list.
        val replyCount = comment.replyCount ?: 0L
        // A null replyCount counts as zero and hides the link; for example, 3 replies shows it.
        binding.txtViewReplies.visibility = if (replyCount > 0) View.VISIBLE else View.GONE
        // "Show replies"
        binding.txtViewReplies.setText(2132017879)
        // Each bind collapses the nested list, so a recycled row never shows another comment's
        // replies already open.
        binding.recyclerView.visibility = View.GONE
        binding.txtViewReplies.setOnClickListener(
            RepliesToggleListener(this, openJoinCommunityFlow, onUserProfileClicked, comment, onCommentEvent)
        )
    }

    /**
     * Flips the like locally before reporting it. With no reaction it sets NOSTRA_LIKE and adds
     * one; otherwise it clears the reaction and subtracts one. For example, a count of 4 with no
     * reaction becomes 5 and liked, and a second tap returns it to 4. The callback receives the
     * new reaction, null on unlike, and the comment id.
     */
    fun toggleReaction(
        comment: UserComment,
        function: (Reaction?, String) -> Unit,
    ) {
        if (comment.reaction == null) {
            comment.reaction = Reaction.NOSTRA_LIKE
            // When id is null the reaction field is still flipped, but the count, icon and
            // callback are skipped and a toast shows instead.
            comment.id?.let { comment_id ->
                comment.reactionCount = comment.reactionCount.plus(1)
                updateLikeState(comment.reactionCount, true)
                function.invoke(comment.reaction, comment_id)
            } ?: run {
                showToast(binding.root.context)
            }
        } else {
            comment.reaction = null
            comment.id?.let { comment_id ->
                comment.reactionCount = comment.reactionCount.minus(1)
                updateLikeState(comment.reactionCount, false)
                function.invoke(comment.reaction, comment_id)
            } ?: run {
                showToast(binding.root.context)
            }
        }
    }

    /**
     * Draws the like icon and its tint and stores the drawable id in the view's tag. A positive
     * count is formatted without decimals into one string resource, while zero or less uses a
     * separate label.
     */
    fun updateLikeState(
        count: Int,
        liked: Boolean,
    ) {
        // Icon and tint for the liked and not liked states
        val tag = if (liked) 2131231191 else 2131231234
        val colorRes = if (liked) 2131099810 else 2131100524
        binding.imgLike.tag = tag
        binding.imgLike.setImageDrawable(ContextCompat.getDrawable(binding.imgLike.context, tag))
        ImageViewCompat.setImageTintList(
            binding.imgLike,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.imgLike.context,
                    colorRes,
                ),
            ),
        )
        binding.txtLike.text =
            if (count > 0) {
                binding.txtLike.context.getString(
                    2132017751,
                    formatCount(count, showDecimal = false),
                )
            } else {
                binding.txtLike.context.getString(2132017538)
            }
    }
}
