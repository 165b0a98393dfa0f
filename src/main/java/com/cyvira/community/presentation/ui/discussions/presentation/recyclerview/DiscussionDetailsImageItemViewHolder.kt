/*
 * Binds a discussion item with an image into its row: title, optional description, creator avatar
 * and name, relative creation time, the first image as a thumbnail and a reaction counter. All
 * values are read from item.post. The avatar and thumbnail click listeners are set on every bind,
 * so a reused holder refers to the current item.
 */
package com.cyvira.community.presentation.ui.discussions.presentation.recyclerview

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import androidx.core.view.isVisible
import app.callbacks.CallbackDispatcher
import app.util.lambdas.DiscussionDetailsClickListener
import com.cyvira.common.sticker.presentation.ViewClickDispatcher
import com.cyvira.common.utils.formatCount
import com.cyvira.community.presentation.ui.feed.formatRelativeTime
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.databinding.DiscussionDetailsImageItemBinding
import com.cyvira.community.presentation.ui.discussions.DiscussionsDetailsActivity
import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItem

internal class DiscussionDetailsImageItemViewHolder(
    private val context: DiscussionsDetailsActivity,
    private val binding: DiscussionDetailsImageItemBinding
) : DiscussionDetailsAndRepliesViewHolder(binding.root) {
    companion object {
        /**
         * This is the reaction count threshold: the reaction views show only when the count is
         * greater than this value.
         */
        const val DEFAULT_VALUE = 0
    }
    override fun bind(
        item: DiscussionDetailsAndRepliesListItem,
        onAction: CallbackDispatcher,
        onCommunityFeedEvent: (CommunityFeedEvent) -> Unit
    ) {
        // Only DiscussionItem is handled. For any other item type, bind returns without touching
        // the views.
        if (item is DiscussionDetailsAndRepliesListItem.DiscussionItem) {
            with(binding) {
                with(item.post) {
                    // Missing content or image data falls back to an empty title rather than
                    // leaving the previous row's text in place.
                    tvDiscussionTitle.text = content?.discussionImagePostData?.title ?: ""
                    // The description is hidden when it is absent or empty. For example, null or
                    // "" hides it and "Hi" shows it. Its text is still assigned either way.
                    textViewDiscussionDescription.isVisible = content?.discussionImagePostData?.description?.isNotEmpty() == true
                    textViewDiscussionDescription.text = content?.discussionImagePostData?.description ?: ""
                    imgCreatorImage.loadImageIntoView(
                        url = metaData.creatorInfo.avatarUrl,
                        isCircular = true
                    )
                    tvUserName.text = metaData.creatorInfo.name
                    tvTimeStamp.text = createdAt.formatRelativeTime()

                    // The URL is null when there is no image data or the images list is empty. The
                    // placeholder drawable is passed to the loader for that case.
                    imageViewDiscussionThumbnail.loadImageIntoView(
                        url = content?.discussionImagePostData?.images?.firstOrNull()?.url,
                        placeholder = R.drawable.ic_placeholder
                    )

                    // With a count of 0, both the reaction images and the count text are hidden.
                    // With 5, both show, and formatCount supplies the displayed text.
                    reactionImagesContainer.isVisible = reactionCount > DEFAULT_VALUE
                    txtReactionCount.isVisible = reactionCount > DEFAULT_VALUE
                    txtReactionCount.text = formatCount(reactionCount)

                    // Handle clicks
                    // Clicking the avatar opens the creator's profile through the dispatcher.
                    imgCreatorImage.setOnClickListener(DiscussionDetailsClickListener(onAction, item, 0))

                    // Thumbnail clicks open the first image full screen.
                    imageViewDiscussionThumbnail.setOnClickListener(ViewClickDispatcher(11, this@DiscussionDetailsImageItemViewHolder, item))

                }
            }
        }
    }
}
