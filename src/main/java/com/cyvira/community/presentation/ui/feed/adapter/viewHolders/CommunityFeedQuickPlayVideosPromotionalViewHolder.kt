/*
 * Fills four fixed card slots and an action button from a quick-play videos promotion post. Every
 * tap passes the home screen and the videos-promo element to the tracked click listener. Card taps
 * and the button both call openUnity on the games promotional holder, so the two holders share one
 * redirection path.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.widget.ImageView
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.QuickPlayVideoData
import com.cyvira.community.databinding.CommunityFeedQuickplayVideosPromotionalItemBinding
import com.cyvira.community.databinding.ItemQuickplayVideoPromotionBinding

/**
 * Fills up to four video cards from the promotion's list (tap opens the video's Unity scene),
 * plus an explore-more button that opens Unity with the promotion's redirection data.
 */
class CommunityFeedQuickPlayVideosPromotionalViewHolder(val binding: CommunityFeedQuickplayVideosPromotionalItemBinding) :
    CommunityFeedPostViewHolder(binding.root) {
    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        binding.root.tag = this
        val content = post.content?.quickplayVideosPromotionalData
        // With fewer than four videos, getOrNull returns null for the extra slots, and they are
        // skipped rather than cleared. For example, two videos bind only the first two cards.
        listOf(
            binding.videoPromotionItemOne,
            binding.videoPromotionItemTwo,
            binding.videoPromotionItemThree,
            binding.videoPromotionItemFour,
        ).forEachIndexed { index, card ->
            content?.videosData?.getOrNull(DEFAULT_INDEX + index)?.let { bindCard(it, card) }
        }

        binding.actionButton.setTrackedClickListener(
            RedirectionConstants.ScreenName.HOME,
            RedirectionConstants.ScreenElement.QUICK_PLAY_VIDEO_PROMO_POST
        ) {
            // When the promotion has no explore-more redirection data, the tap falls back to the
            // generic post click event.
            val exploreMore = content?.quickPlayPromotionExploreMore?.unityRedirectionData
            if (exploreMore != null) {
                CommunityFeedQuickPlayGamesPromotionalViewHolder.openUnity(it.context, exploreMore)
            } else {
                onCommunityFeedEvent.invoke(PostItemClick(post))
            }
        }
    }

    override fun recycle() {
    }

    /** image1 is the video thumbnail, image2 the game logo, image3 the creator's avatar. */
    private fun bindCard(data: QuickPlayVideoData, card: ItemQuickplayVideoPromotionBinding) {
        // Each card opens the redirection data of its own video, captured when the card is bound.
        card.root.setTrackedClickListener(
            RedirectionConstants.ScreenName.HOME,
            RedirectionConstants.ScreenElement.QUICK_PLAY_VIDEO_PROMO_POST
        ) {
            CommunityFeedQuickPlayGamesPromotionalViewHolder.openUnity(it.context, data.unityRedirectionData)
        }
        card.image1.loadImageIntoView(
            url = data.thumbnailUrl,
            placeholder = R.drawable.app_thumbnail_placeholder
        )
        card.image2.loadImageIntoView(url = data.gameIconUrl, scaleType = ImageView.ScaleType.FIT_CENTER)
        // A null name clears the text rather than keeping a recycled value.
        card.text.text = data.creatorUserName ?: ""
        // The launcher icon serves as both the placeholder and the error image, and it is drawn
        // circular.
        card.image3.loadImageIntoView(
            url = data.creatorImageUrl,
            placeholder = R.mipmap.ic_launcher_round,
            error = R.mipmap.ic_launcher_round,
            isCircular = true
        )
    }

    companion object {
        /**
         * Offset into the videos list for the first card, so the four slots map to entries 0
         * through 3.
         */
        private const val DEFAULT_INDEX = 0
    }
}
