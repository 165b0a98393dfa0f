/*
 * Binds one reply row of a discussion thread: a reply item's author name, avatar, text, relative
 * time and an optional quoted parent reply are written into the row's views. Clicks on the reply
 * action, avatar and name are each passed to the shared dispatcher through a
 * DiscussionDetailsClickListener carrying its own number. Items of any other kind are ignored, so
 * the adapter must pair this holder with reply items.
 */
package com.cyvira.community.presentation.ui.discussions.presentation.recyclerview

import com.cyvira.common.utils.formatRelativeTime
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.graphics.Color
import androidx.core.view.isVisible
import app.callbacks.CallbackDispatcher
import app.util.lambdas.ConsumerLambda
import app.util.lambdas.DiscussionDetailsClickListener
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.databinding.ItemDiscussionReplyBinding
import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItem

class DiscussionDetailsReplyItemViewHolder(val binding: ItemDiscussionReplyBinding) : DiscussionDetailsAndRepliesViewHolder(binding.root) {

    companion object {
        @JvmField
        val viewType = 0
    }

    override fun bind(
        item: DiscussionDetailsAndRepliesListItem,
        onAction: CallbackDispatcher,
        onCommunityFeedEvent: (CommunityFeedEvent) -> Unit
    ) {
        // Any other list item leaves the row as it is, keeping whatever an earlier bind put there.
        if (item !is DiscussionDetailsAndRepliesListItem.DiscussionReplyItem) return
        val reply = item.userReply
        with(binding) {
            // Visibility is set on every bind, so a recycled row that once showed a parent quote
            // hides it again for a top-level reply.
            parentReply.isVisible = reply.parentReply != null
            val name = if (reply.isMyReply) "You" else reply.commentator.name

            userName.text = name
            imageViewUserAvatar.loadImageIntoView(reply.commentator.avatar, isCircular = true)

            replyText.text = reply.replyContent.replyTextData?.text
            // Parent fields are written only when a parent exists; otherwise old text may remain,
            // but only inside the hidden view.
            if (reply.parentReply != null) {
                parentUserName.text = reply.parentReply.commentator.name
                parentText.text = reply.parentReply.replyContent.replyTextData?.text
                // Color.parseColor throws IllegalArgumentException when the commentator's color
                // string cannot be parsed.
                parentUserName.setTextColor(Color.parseColor(reply.parentReply.commentator.color))
            }
            // The last argument selects which action the shared listener dispatches
            replyAction.setOnClickListener(DiscussionDetailsClickListener(onAction, item, 1))
            timeText.text = formatRelativeTime(reply.createdAt)
            userName.setTextColor(Color.parseColor(reply.commentator.color))
            imageViewUserAvatar.setOnClickListener(DiscussionDetailsClickListener(onAction, item, 2))
            userName.setOnClickListener(DiscussionDetailsClickListener(onAction, item, 3))
        }
    }
}
