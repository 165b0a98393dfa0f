package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.widget.ImageView
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.QuickPlayVideoData
import com.cyvira.community.databinding.CommunityFeedQuickplayVideosPromotionalItemBinding
import com.cyvira.community.databinding.ItemQuickplayVideoPromotionBinding

/**
 * Fills up to four video cards from the promotion's list, plus an explore-more button.
 */
class CommunityFeedQuickPlayVideosPromotionalViewHolder(private val binding: CommunityFeedQuickplayVideosPromotionalItemBinding) :
    CommunityFeedPostViewHolder(binding.root) {
    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        // With no promotional data no card is bound and the cards keep whatever they showed
        // before.
        post.content?.quickplayVideosPromotionalData?.let { content ->
            content.videos?.getOrNull(DEFAULT_INDEX)?.let { bindCard(it, binding.layoutCard1) }
            // Each card takes the item at its index; a list shorter than four leaves the later
            // cards untouched.
            content.videos?.getOrNull(DEFAULT_INDEX + 1)
                ?.let { bindCard(it, binding.layoutCard2) }
            content.videos?.getOrNull(DEFAULT_INDEX + 2)
                ?.let { bindCard(it, binding.layoutCard3) }
            content.videos?.getOrNull(DEFAULT_INDEX + 3)
                ?.let { bindCard(it, binding.layoutCard4) }
        }

        binding.btnExploreMore.setTrackedClickListener(
            RedirectionConstants.ScreenName.HOME,
            RedirectionConstants.ScreenElement.QUICK_PLAY_VIDEO_PROMO_POST
        ) {
            // Sends the button itself as the target view with the click event.
            onCommunityFeedEvent.invoke(
                FeedPostClickEvent(
                    post = post,
                    targetView = this
                )
            )
        }
    }

    override fun recycle() {
    }

    private fun bindCard(data: QuickPlayVideoData, binding: ItemQuickplayVideoPromotionBinding) {
        // Click is tracked for analytics but the handler does nothing further.
        binding.root.setTrackedClickListener(
            RedirectionConstants.ScreenName.HOME,
            RedirectionConstants.ScreenElement.QUICK_PLAY_VIDEO_PROMO_POST
        ) {}
        binding.ivBg.loadImageIntoView(
            url = data.imageUrl,
            placeholder = R.drawable.app_thumbnail_placeholder
        )
        binding.ivGameLogo.loadImageIntoView(url = data.logoUrl, scaleType = ImageView.ScaleType.FIT_CENTER)
        // A null title clears the text rather than keeping a recycled value.
        binding.text.setText(data.title ?: "")
        // The launcher icon is shown while loading and on failure.
        binding.ivUserProfile.loadImageIntoView(
            url = data.avatarUrl,
            placeholder = R.mipmap.ic_launcher_round,
            error = R.mipmap.ic_launcher_round,
            isCircular = true
        )

    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
