package com.cyvira.community.presentation.ui.postDetails.recylerview

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.postdetails.comments.CommentActionHandler
import app.postdetails.comments.CommentEventForwarder
import app.ui.callbacks.UiCallbackDispatcher
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sticker.presentation.ViewClickDispatcher
import com.cyvira.common.utils.formatCount
import com.cyvira.community.presentation.ui.feed.formatRelativeTime
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.common.utils.showToast
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItem
import com.cyvira.community.databinding.ItemCommentBinding
import com.cyvira.community.presentation.ui.reactions.Reaction

/**
 * Shows one comment with avatar, name, badge, time, reply and like controls. It sits in the same
 * list as the other post-details holders and only reacts to CommentItem data.
 */
class CommentViewHolderV2(private val binding: ItemCommentBinding) :
    PostDetailsAndCommentsViewHolder(binding.root) {
    /**
     * Shared screen name for every tracked click set up in bind, so reply and like events are
     * reported under the post details screen.
     */
    private val screenName = RedirectionConstants.ScreenName.POST_DETAILS

    /**
     * Binds comment data, replies, and sticker or text content to the UI.
     * Updates like and reply buttons based on comment state.
     *
     * @param item                 Comment data to display.
     * @param onViewRepliesClicked Listener for view replies action.
     * @param onCommentEvent       Listener for comment interactions.
     * @param onCommunityFeedEvent Listener for feed-related actions.
     * @param onHideRepliesClicked Listener to hide replies.
     */
    override fun bind(
        item: PostDetailsAndCommentsListItem,
        onViewRepliesClicked: CommentEventForwarder,
        onCommentEvent: CommentEventForwarder,
        onCommunityFeedEvent: CommentEventForwarder,
        onHideRepliesClicked: CommentEventForwarder,
    ) {
        // Any other item type leaves the views as they were, so a recycled holder keeps its
        // previous content if handed a non-comment item.
        if (item is PostDetailsAndCommentsListItem.CommentItem) {
            val comment = item.userComment
            // A sticker counts only when it has an image URL. A sticker object with a null URL
            // falls back to the text view.
            val hasSticker = comment.sticker?.imgUrl != null
            binding.txtComment.visibility = if (!hasSticker) View.VISIBLE else View.GONE
            binding.imgSticker.visibility = if (hasSticker) View.VISIBLE else View.GONE

            //Display comment text if available
            comment.comment?.let { binding.txtComment.text = it }

            //Display sticker if available
            comment.sticker?.let { sticker -> sticker.imgUrl?.let { url -> binding.imgSticker.loadImageIntoView(url) } }

            // Load user avatar
            val user = comment.commentator
            // The avatar is loaded with an oval shape. Tapping it forwards the comment to
            // onCommentEvent.
            binding.imgUser.loadImageIntoView(url = user.userAvtar, isCircular = true)
            binding.imgUser.setOnClickListener(
                ViewClickDispatcher(
                    20,
                    onCommentEvent,
                    comment
                )
            )

            //Display username
            binding.txtUserName.text = user.userName

            //Display verification badge
            binding.imgVerified.visibility = if (user.isVerified) View.VISIBLE else View.GONE

            // Format and display comment time
            binding.txtTime.text = comment.createdAt.formatRelativeTime()

            //Set Up reply button
            val replyCount = comment.replyCount?.toInt() ?: 0
            // The reply label switches between a counted string and a plain one. A null or zero
            // reply count takes the plain branch.
            binding.txtReply.text = if (replyCount > 0) {
                binding.txtReply.context.getString(
                    2132017752,
                    formatCount(replyCount, showDecimal = false)
                )
            } else {
                binding.txtReply.context.getString(2132017834)
            }
            // Reply taps are both tracked under COMMENT_REPLY and forwarded with the comment to
            // onCommentEvent.
            binding.txtReply.setTrackedClickListener(
                screenName,
                RedirectionConstants.ScreenElement.COMMENT_REPLY,
                { view -> UiCallbackDispatcher(25, onCommentEvent, comment).invoke(view) }
            )

            // Check if the comment is liked
            val isLiked = comment.reaction != null

            // Display like count and like icon
            updateLikeUi(comment.reactionCount, isLiked)

            // Setup like click handling
            binding.imgLike.setTrackedClickListener(
                screenName,
                RedirectionConstants.ScreenElement.COMMENT_LIKE,
                CommentActionHandler(
                    0,
                    comment,
                    this,
                    onCommentEvent,
                )
            )

            // Like-text click handling
            binding.txtLike.setTrackedClickListener(
                screenName,
                RedirectionConstants.ScreenElement.LIKE_TEXT,
                CommentActionHandler(
                    1,
                    comment,
                    this,
                    onCommentEvent,
                )
            )
        }
    }

    /**
     * Toggles the like state of a comment.
     * Updates comment.reaction, updates UI, and triggers the callback.
     *
     * @param comment              The comment whose like state is toggled.
     * @param onLikeStatusChanged  Callback invoked with the reaction and the comment's ID.
     */
    fun toggleLike(comment: UserComment, onLikeStatusChanged: (Reaction?, String) -> Unit) {
        // Set emoji if none exists, else remove
        comment.reaction = if (comment.reaction == null) Reaction.NOSTRA_LIKE else null
        // If there is a valid commentId, update UI and invoke callback
        comment.id?.let { commentId ->
            val isLiked = comment.reaction != null
            // The count only grows by one when the new state is liked. Un-liking shows the stored
            // likeCount unchanged, and likeCount itself is never written here. For example, with
            // likeCount 4, liking shows 5 and un-liking shows 4.
            val newCount = if (isLiked) comment.reactionCount + 1 else comment.reactionCount
            updateLikeUi(newCount, isLiked)
            // likeEmoji has already been flipped before this point. The callback therefore
            // receives the new reaction, or null after an un-like.
            onLikeStatusChanged(comment.reaction, commentId)
        } ?: showToast(binding.root.context)
    }

    /**
     * Updates the UI to reflect the like state and count.
     *
     * @param count   The updated like count.
     * @param isLiked Whether the comment is liked by the current user.
     */
    fun updateLikeUi(count: Int, isLiked: Boolean) {
        // Liked and unliked states each use their own icon and tint.
        val iconRes = if (isLiked) 2131231191
        else 2131231234
        val iconTint = if (isLiked) 2131099810
        else 2131100524
        // Set the icon tag to differentiate states
        binding.imgLike.tag = iconRes
        // The drawable and tint are set together so the icon never keeps the colour of the
        // previous state when the holder is reused.
        with(binding.imgLike) {
            setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            ImageViewCompat.setImageTintList(
                this, ColorStateList.valueOf(ContextCompat.getColor(context, iconTint))
            )
        }
        // A zero or negative count shows the plain label instead of a number.
        binding.txtLike.text = if (count > 0) {
            binding.txtLike.context.getString(2132017751, formatCount(count, showDecimal = false))
        } else {
            binding.txtLike.context.getString(2132017538)
        }
    }

    /**
     * Both this holder and HideRepliesViewHolder declare VIEW_TYPE as 0.
     */
    companion object {
        const val VIEW_TYPE = 0
    }
}
