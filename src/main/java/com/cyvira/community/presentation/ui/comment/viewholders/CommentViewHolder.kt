package com.cyvira.community.presentation.ui.comment.viewholders

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.showToast
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.databinding.ItemCommentBinding
import com.cyvira.community.presentation.ui.comment.adapter.RepliesAdapter
import com.cyvira.community.presentation.ui.comment.adapter.utils.SwipeViewHolder
import com.cyvira.community.presentation.ui.reactions.Reaction

/**
 * Holds the row for a top-level comment and its optional replies adapter.
 */
class CommentViewHolder(
    val binding: ItemCommentBinding,
) : SwipeViewHolder(binding.root) {
    var repliesAdapter: RepliesAdapter? = null

    /**
     * Flips the like locally before the callback, so the row updates without waiting for the
     * server.
     */
    fun toggleReaction(
        comment: UserComment,
        function: (Reaction?, String) -> Unit,
    ) {
        if (comment.reaction == null) {
            comment.reaction = Reaction.NOSTRA_LIKE
            // Without a comment id the reaction field has already changed, but the count, icon and
            // callback are skipped and only a toast is shown.
            comment.id?.let { comment_id ->
                updateLikeState(comment.reactionCount.plus(1), true)
                function.invoke(comment.reaction, comment_id)
            } ?: run {
                showToast(binding.root.context)
            }
        } else {
            comment.reaction = null
            comment.id?.let { comment_id ->
                updateLikeState(comment.reactionCount, false)
                function.invoke(comment.reaction, comment_id)
            } ?: run {
                showToast(binding.root.context)
            }
        }
    }

    fun updateLikeState(
        count: Int,
        liked: Boolean,
    ) {
        // Icon and tint for the liked and not liked states
        val tag = if (liked) 2131231191 else 2131231234
        val colorRes = if (liked) 2131099810 else 2131100524
        // The tag keeps the current drawable id on the view so other code can read the shown
        // state.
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
        // A positive count is formatted into the like label; zero or less shows the plain label
        // with no number.
        binding.txtLike.text =
            if (count > 0) {
                binding.txtLike.context.getString(
                    2132017751,
                    formatCount(
                        count,
                        6,
                        false,
                    ),
                )
            } else {
                binding.txtLike.context.getString(2132017538)
            }
    }
}
