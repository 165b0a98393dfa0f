/*
 * Binds the opening post of a discussion: the header gets the creator's avatar, name and relative
 * time, and the body gets the title and description from the post's text data. A reaction count
 * with its images is shown only when there are reactions. The creator avatar is the only view
 * given a click listener, and it passes the item to the shared dispatcher with its own number.
 * Items that are not the discussion item return early.
 */
package com.cyvira.community.presentation.ui.discussions.presentation.recyclerview

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.callbacks.CallbackDispatcher
import app.util.lambdas.ConsumerLambda
import app.util.lambdas.DiscussionDetailsClickListener
import com.cyvira.common.utils.formatCount
import com.cyvira.community.presentation.ui.feed.formatRelativeTime
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.databinding.DiscussionDetailsTextItemBinding
import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItem

class DiscussionDetailsTextItemViewHolder(val binding: DiscussionDetailsTextItemBinding) : DiscussionDetailsAndRepliesViewHolder(binding.root) {

    companion object {
        @JvmField
        val viewType = 0
    }

    override fun bind(
        item: DiscussionDetailsAndRepliesListItem,
        onAction: CallbackDispatcher,
        onCommunityFeedEvent: (CommunityFeedEvent) -> Unit
    ) {
        if (item !is DiscussionDetailsAndRepliesListItem.DiscussionItem) return
        val post = item.post
        with(binding) {
            // When content or its text-post data is missing, the text falls back to an empty
            // string, so a recycled row never keeps an older post's title or description.
            textContent.bodyText.text = post.content?.discussionTextPostData?.title ?: ""
            textContent.subText.text = post.content?.discussionTextPostData?.description ?: ""
            postHeader.apply {
                imgCreatorImage.loadImageIntoView(url = item.post.metaData.creatorInfo.avatarUrl, isCircular = true)
                titleText.text = item.post.metaData.creatorInfo.name
                subtitleText.text = item.post.createdAt.formatRelativeTime()
                // The name color comes from a fixed resource id resolved through the row's
                // context, not from the creator's own color as in reply rows.
                titleText.setTextColor(ContextCompat.getColor(itemView.context, 2131100479))
            }
            // Both views are hidden unless reactionCount is above zero: 0 hides both, 3 shows
            // both. The count text is still set either way.
            reactionImagesContainer.isVisible = post.reactionCount>0
            txtReactionCount.isVisible = post.reactionCount>0
            txtReactionCount.text = formatCount(post.reactionCount, false)

            postHeader.imgCreatorImage.setOnClickListener(DiscussionDetailsClickListener(onAction, item, 4))

        }
    }

}
