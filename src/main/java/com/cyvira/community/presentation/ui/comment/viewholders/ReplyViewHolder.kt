/*
 * Binds one reply row in a nested list, following the comment row's layout of text or sticker,
 * author, time and like control. It takes plain function callbacks rather than listener classes.
 * Its like clicks are registered through setTrackedClickListener with the comments screen and
 * reply-like element names. toggleReaction updates the comment object and the row locally, then
 * passes the new reaction and the reply's id to onReaction, while guests are sent to
 * openJoinCommunityFlow instead. updateLikeState draws the icon, tint and count label, both on
 * bind and after each toggle.
 */
package com.cyvira.community.presentation.ui.comment.viewholders

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.formatCount
import com.cyvira.community.presentation.ui.feed.formatRelativeTime
import com.cyvira.common.utils.showToast
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.databinding.ItemReplyBinding
import com.cyvira.community.presentation.ui.comment.adapter.utils.SwipeViewHolder
import com.cyvira.community.presentation.ui.reactions.Reaction

class ReplyViewHolder(
    val binding: ItemReplyBinding,
) : SwipeViewHolder(binding.root) {
    fun bindReply(
        comment: UserComment,
        onReaction: (Reaction?, String) -> Unit,
        openJoinCommunityFlow: () -> Unit,
        onUserProfileClicked: (String) -> Unit,
    ) {
        // Stickers take precedence: when a sticker URL exists the text view is hidden, even if
        // text is present.
        val hasMedia = comment.sticker?.imgUrl != null
        binding.txtComment.visibility = if (hasMedia) View.GONE else View.VISIBLE
        binding.imgSticker.visibility = if (hasMedia) View.VISIBLE else View.GONE
        comment.comment?.let { message ->
            binding.txtComment.text = message
        }
        comment.sticker?.let { media ->
            media.imgUrl?.let { imgUrl ->
                binding.imgSticker.loadImageIntoView(imgUrl)
            }
        }
        binding.imgUser.loadImageIntoView(comment.commentator.userAvtar, isCircular = true)
        // Only the avatar gets a profile listener here, and only when the author has an id; this
        // method sets no listener on the name.
        comment.commentator.userId?.let {
            binding.imgUser.setOnClickListener { _ -> onUserProfileClicked(it) }
        }
        binding.txtUserName.text = comment.commentator.userName
        binding.imgVerified.visibility = if (comment.commentator.isVerified) View.VISIBLE else View.GONE
        val time = comment.createdAt.formatRelativeTime()

        binding.txtTime.text = time
        // Any non-null reaction is shown as liked.
        updateLikeState(comment.reactionCount, comment.reaction != null)

        // The icon and the label run the same check, so both toggle the like identically and both
        // send guests to the join flow.
        binding.imgLike.setTrackedClickListener(
            RedirectionConstants.ScreenName.COMMENTS,
            RedirectionConstants.ScreenElement.REPLY_LIKE,
        ) {
            if (UserLoginStateManager.isLoggedIn()) {
                toggleReaction(comment, onReaction)
            } else {
                openJoinCommunityFlow()
            }
        }
        binding.txtLike.setTrackedClickListener(
            RedirectionConstants.ScreenName.COMMENTS,
            RedirectionConstants.ScreenElement.REPLY_LIKE,
        ) {
            if (UserLoginStateManager.isLoggedIn()) {
                toggleReaction(comment, onReaction)
            } else {
                openJoinCommunityFlow()
            }
        }
        // Every bind sets the two action labels visible and the third gone, so a recycled row
        // always starts in this layout.
        binding.txtActionPrimary.apply {
            visibility = View.VISIBLE
            setOnClickListener { showToast(context) }
        }
        binding.txtActionSecondary.apply {
            visibility = View.VISIBLE
            setOnClickListener { showToast(context) }
        }
        binding.txtActionHidden.apply {
            visibility = View.GONE
            setOnClickListener { showToast(context) }
        }
    }

    /**
     * With no reaction it sets NOSTRA_LIKE and adds one; otherwise it clears the reaction and
     * subtracts one. For example, a liked reply with count 1 drops to 0 and unliked, and
     * onReaction receives null and the reply id.
     */
    fun toggleReaction(
        comment: UserComment,
        function: (Reaction?, String) -> Unit,
    ) {
        if (comment.reaction == null) {
            comment.reaction = Reaction.NOSTRA_LIKE
            comment.id?.let { comment_id ->
                comment.reactionCount = comment.reactionCount.plus(1)
                updateLikeState(comment.reactionCount, true)
                function.invoke(comment.reaction, comment_id)
            } ?: run {
                showToast(binding.root.context)
            }
        } else {
            // As with a like, a null id leaves the count and icon alone and shows a toast, though
            // the reaction field is already cleared.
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
     * Same drawing as the comment row. For example, a count of 0 after an unlike selects the zero
     * label instead of formatting 0, and the tag is set to the not-liked drawable.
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
