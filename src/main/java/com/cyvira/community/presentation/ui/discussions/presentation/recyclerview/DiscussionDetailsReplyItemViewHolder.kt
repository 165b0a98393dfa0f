package com.cyvira.community.presentation.ui.discussions.presentation.recyclerview

import android.graphics.Color
import androidx.core.view.isVisible
import app.callbacks.CallbackDispatcher
import app.util.lambdas.ConsumerLambda
import app.util.lambdas.DiscussionDetailsClickListener
import com.cyvira.common.utils.formatRelativeTime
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
        onCommunityFeedEvent: ConsumerLambda
    ) {
        // Items of any other subtype are ignored, leaving whatever this holder showed before in
        // place.
        if (item !is DiscussionDetailsAndRepliesListItem.DiscussionReplyItem) return
        val reply = item.reply
        with(binding) {
            // Visibility is set on every bind, so a recycled holder that showed a parent never
            // keeps it for a reply without one.
            parentReply.isVisible = reply.parentReply != null
            val name = if (reply.isCurrentUser) "You" else reply.user.name

            userName.text = name
            imageViewUserAvatar.loadImageIntoView(reply.user.avatarUrl, null, null, null, true)

            replyText.text = reply.content.data?.text
            // The parent's name, text and color are written only when a parent exists, so a hidden
            // parent block may still hold an earlier reply's values.
            if (reply.parentReply != null) {
                parentUserName.text = reply.parentReply.user.name
                parentText.text = reply.parentReply.content.data?.text
                // Color.parseColor throws IllegalArgumentException if colorHex is not a valid
                // color string.
                parentUserName.setTextColor(Color.parseColor(reply.parentReply.user.colorHex))
            }
            // The last argument selects which action the shared listener dispatches
            replyAction.setOnClickListener(DiscussionDetailsClickListener(onAction, item, 1))
            timeText.text = reply.createdAt.formatRelativeTime()
            userName.setTextColor(Color.parseColor(reply.user.colorHex))
            // The avatar and the name use separate action codes, 2 and 3, alongside 1 for reply.
            imageViewUserAvatar.setOnClickListener(DiscussionDetailsClickListener(onAction, item, 2))
            userName.setOnClickListener(DiscussionDetailsClickListener(onAction, item, 3))
        }
    }
}
