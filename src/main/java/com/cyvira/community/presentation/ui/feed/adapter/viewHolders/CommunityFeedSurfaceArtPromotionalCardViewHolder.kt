package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedSurfaceArtPromotionalCardBinding

/**
 * Feed card promoting surface art with a background, a title, up to three user images and a group
 * count.
 */
class CommunityFeedSurfaceArtPromotionalCardViewHolder(
    internal val binding: CommunityFeedSurfaceArtPromotionalCardBinding
) : CommunityFeedPostViewHolder(binding.root) {

    companion object {
        val viewType: Int = 0
    }

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {

        binding.cardLayout.clipToOutline = true
        binding.cardLayout.outlineProvider = RoundedOutlineProvider(
            binding.root.resources.getDimension(R.dimen.dp_16)
        )

        val surfaceArtPromotionalData = post.content?.surfaceArtPromotionalData
        // Without promotional data nothing is bound, and views keep whatever an earlier bind left
        // in them.
        surfaceArtPromotionalData?.let { data ->
            data.backgroundUrl?.let {
                binding.imgBg.loadImageIntoView(it)
            }
            binding.titleText.text = data.title
            data.userImageUrl?.let {
                binding.imgUserImage.loadImageIntoView(it, isCircular = true)
            }
            data.userImageUrl2?.let {
                binding.imgUserImage2.loadImageIntoView(it, isCircular = true)
            }
            data.userImageUrl3?.let {
                binding.imgUserImage3.loadImageIntoView(it, isCircular = true)
            }
            binding.textTwo.text = data.subtitle
            binding.textOne.text = binding.root.context.getString(
                R.string.group_and_members,
                data.count?.let { count ->
                    formatCount(count.toInt(), 4, true)
                },
            )

            // The card is only clickable when it has an action
            data.action?.let {
                // Both the container and the whole item send the same click event, so a tap
                // anywhere on the card reacts.
                binding.container.setOnClickListener {
                    onCommunityFeedEvent.invoke(CommunityFeedEvents.OnSurfaceArtPromotionalCardClicked(data))
                }
                itemView.setOnClickListener {
                    onCommunityFeedEvent.invoke(CommunityFeedEvents.OnSurfaceArtPromotionalCardClicked(data))
                }
            }
        }
    }

    override fun recycle() {}
}
