/*
 * Binds a promotion post by matching its games list, by index, to four fixed game cards. Each card
 * and the action button send the user to Unity through the shared openUnity helper, which
 * serializes the redirection data. Games past the fourth are never shown.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.cyvira.common.data.quickplay.UnityRedirectionData
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.QuickPlayGameData
import com.cyvira.community.databinding.CommunityFeedQuickplayGamesPromotionalItemBinding
import com.cyvira.community.databinding.ItemQuickplayGamePromotionBinding
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Quick-play games promotion: up to four game cards (tap launches the game in Unity) and an
 * "explore more" button that opens Unity with the promotion's redirection data.
 */
class CommunityFeedQuickPlayGamesPromotionalViewHolder(
    context: FragmentActivity,
    internal val binding: CommunityFeedQuickplayGamesPromotionalItemBinding,
    private val screenName: RedirectionConstants.ScreenName
) : CommunityFeedPostViewHolder(binding.root) {

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        binding.root.tag = this
        val data = post.content?.quickplayGamesPromotionalData
        // Missing promotion data gives an empty list, so no card is bound, but the action button
        // is still wired.
        val games = data?.gamesData.orEmpty()

        with(binding) {
            // Pairs games[0] with card one, up to games[3] with card four. With two games, cards
            // three and four keep the listener and images from their last bind.
            listOf(promotionItemOne, promotionItemTwo, promotionItemThree, promotionItemFour)
                .forEachIndexed { index, card ->
                    // Cards without a game are left as they are.
                    games.getOrNull(index)?.let { bindGameCard(it, card) }
                }

            actionButton.setTrackedClickListener(screenName, RedirectionConstants.ScreenElement.QUICK_PLAY_PROMO_POST) {
                // When the explore-more data is absent, openUnity receives null.
                openUnity(itemView.context, data?.quickPlayPromotionExploreMore?.unityRedirectionData)
            }
        }
    }

    /** image1 is the game's background thumbnail, image2 its logo. */
    private fun bindGameCard(gameData: QuickPlayGameData, card: ItemQuickplayGamePromotionBinding) {
        with(card) {
            // Each card's listener captures its own game's redirection data.
            root.setTrackedClickListener(screenName, RedirectionConstants.ScreenElement.QUICK_PLAY_PROMO_POST) {
                openUnity(itemView.context, gameData.unityRedirectionData)
            }
            // Rounds the thumbnail with the same corner radius dimension used by the 3D object
            // post.
            image1.loadImageIntoView(url = gameData.thumbnailUrl, cornerRadiusRes = R.dimen.quick_play_object3d_item_round_corner_curve_radius)
            image2.loadImageIntoView(url = gameData.gameIconUrl, scaleType = ImageView.ScaleType.FIT_CENTER)
        }
    }

    /**
     * Holds no listeners or web content that need releasing.
     */
    override fun recycle() {

    }

    companion object {
        const val VIEW_TYPE = 0

        /** Opens Unity with [data] as JSON (JSON null when there is none). */
        internal fun openUnity(context: Context, data: UnityRedirectionData?) {
            // Passes no mode type; the serialized data is the only payload.
            NostraRedirectionManager.openUnity(
                context = context,
                modeType = null,
                additionalDataJson = ObjectSerializer.json.encodeToString(UnityRedirectionData.serializer().nullable, data),
            )
        }
    }
}
