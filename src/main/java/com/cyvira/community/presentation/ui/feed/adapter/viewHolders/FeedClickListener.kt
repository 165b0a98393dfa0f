/*
 * Routes a feed click to one of four actions chosen by the branch code, casting owner and item to
 * the types that branch expects. The actions are: a cross-selling community click, opening a
 * quick-play 3D object through openUnity, toggling a video's mute with an analytics event, and
 * forwarding a discussion promotion's click data. The casts are only checked when the click fires,
 * so a branch paired with the wrong owner or item throws ClassCastException at tap time rather
 * than at construction.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.view.View
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.data.quickplay.UnityRedirectionData
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.community.data.model.feed.CrossSellingCommunityClick
import com.cyvira.community.data.model.post.CrossSellingContent
import com.cyvira.community.data.model.post.DiscussionPromotionItem
import com.cyvira.community.data.model.post.Post
import com.cyvira.network.utils.ObjectSerializer
import app.callbacks.CallbackDispatcher
import kotlinx.serialization.builtins.nullable

class FeedClickListener(
    private val branch: Int,
    private val owner: Any,
    private val item: Any,
) : View.OnClickListener {
    /**
     * The when is the expression body, so every branch must yield Unit.
     */
    override fun onClick(view: View?): Unit =
        when(branch) {
        0 -> {
            with(owner as CrossSellingContent) {
                // A null communityId drops the click silently. Otherwise item must be a function
                // that accepts a CrossSellingCommunityClick.
                communityId?.let { communityId ->
                    (item as ((CrossSellingCommunityClick) -> Unit)).invoke(CrossSellingCommunityClick(communityId = communityId))
                }
            }
        }

        1 -> {
            with(owner as Post) {
                // The nested redirection data goes through a nullable serializer, so a post with
                // no content or quickplay data sends the JSON literal null instead of throwing.
                // The context comes from the view holder passed as item.
                NostraRedirectionManager.openUnity(
                    context = (item as CommunityFeedQuickPlay3dObjectPostViewHolder).binding.root.context,
                    modeType = null,
                    additionalDataJson = ObjectSerializer.json.encodeToString(
                        UnityRedirectionData.serializer().nullable,
                        content?.quickplayObject3dData?.unityRedirectionData
                    )
                )

            }
        }

        2 -> {
            with(owner as CommunityFeedVideoPostViewHolder) {
                // Mute flips only when a player exists, but updatePlayButton runs either way so
                // the icon follows the current state.
                player?.run { setMuted(!isMuted()) }
                updatePlayButton()
                // The event is logged after the toggle, so is_volume_muted holds the new state:
                // true right after muting, and null when there is no player. The cast of item to
                // Post in the post_id pair smart-casts item for the pairs after it.
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    "post_video_volume_change", mapOf(
                        Pair("screen_name", "community_feed"),
                        Pair("is_volume_muted", player?.isMuted()),
                        Pair("post_id", (item as Post).postId),
                        Pair("post_type", item.postType),
                        Pair("community_id", item.metaData.communityId),
                        Pair("group_id", item.metaData.groupId),
                        Pair("thread_id", item.metaData.threadId),
                    )
                )
            }
        }

        else -> {
            // Here the roles swap: item is the promotion, and owner is the dispatcher that
            // receives its clickData.
            with(item as DiscussionPromotionItem) {
                (owner as CallbackDispatcher).invoke(this.clickData)
            }
        }
    }
}
