package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.QuickPlayGameData
import com.cyvira.community.databinding.CommunityFeedQuickplayGamesPromotionalItemBinding
import com.cyvira.community.databinding.ItemQuickplayGamePromotionBinding

class CommunityFeedQuickPlayGamesPromotionalViewHolder(
    context: FragmentActivity,
    internal val binding: CommunityFeedQuickplayGamesPromotionalItemBinding,
    private val screenName: RedirectionConstants.ScreenName
) : CommunityFeedPostViewHolder(binding.root) {

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        val games = post.content?.quickplayGamesPromotionalData?.games

        with(binding) {

            games?.getOrNull(0)?.let {
                bindGameCard(it, layoutCard1)
            }

            games?.getOrNull(1)?.let {
                bindGameCard(it, layoutCard2)
            }

            games?.getOrNull(2)?.let {
                bindGameCard(it, layoutCard3)
            }

            games?.getOrNull(3)?.let {
                bindGameCard(it, layoutCard4)
            }

            btnExploreMore.setTrackedClickListener(screenName, RedirectionConstants.ScreenElement.QUICK_PLAY_PROMO_POST) {
                RedirectionUtils.openQuickPlayGames(itemView.context, post)
            }
        }
    }

    private fun bindGameCard(gameData: QuickPlayGameData, binding: ItemQuickplayGamePromotionBinding) {
        with(binding) {

            root.setTrackedClickListener(screenName, RedirectionConstants.ScreenElement.QUICK_PLAY_PROMO_POST) {
                RedirectionUtils.launchGame(itemView.context, gameData, null)
            }

            ivBg.loadImageIntoView(url = gameData.thumbnailUrl, cornerRadiusRes = R.dimen.quick_play_object3d_item_round_corner_curve_radius)

            ivGameLogo.loadImageIntoView(url = gameData.gameIconUrl, scaleType = ImageView.ScaleType.FIT_CENTER)
        }
    }

    override fun recycle() {

    }
}
