/*
 * Turns a view click into one of six actions chosen by kind, reading the three constructor values
 * as different types for each kind. Kinds 1 to 4 and the fallback each track an analytics event
 * for a post, then pass a context and two action objects to checkInteractionAccess. Kind 0 asks a
 * footer listener to act on a suggested friend and mirrors the state it reports into the item
 * binding. Each handler casts its values at click time, so a wrong type for a kind throws
 * ClassCastException on the click.
 */
package listeners2

import android.view.View
import app.dispatch.ResultSupplier
import app.groups.LoadingStateUpdater
import app.util.lambdas.ConsumerLambda
import app.util.lambdas.VideoTransitionAction
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.chat.databinding.ItemSuggestFriendsBinding
import com.cyvira.chat.suggestfriends.data.model.SuggestedFriend
import com.cyvira.chat.suggestfriends.presentation.FooterEventListener
import com.cyvira.community.create.presentation.components.FeedClickDispatchAction
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItem
import com.cyvira.community.presentation.ui.discussions.presentation.recyclerview.DiscussionDetailsVideoItemViewHolder
import com.cyvira.community.presentation.ui.feed.checkInteractionAccess
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedImagePostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedQuickPlayShareGamePostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedSurfaceArtImagePostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedVideoPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.PostFooterClickHandler

/**
 * The roles of the values change with kind. For kinds 1 to 4, source is a Post, holder is a feed
 * view holder and callback is a one-argument function. For kind 0, source is the footer listener,
 * holder is the friend and callback is the item binding. For any other kind, they are a discussion
 * item, a discussion video holder and a ConsumerLambda.
 */
class ViewClickDispatcher(
    val source: Any,
    val holder: Any,
    val callback: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind outside 0 to 4 falls to the discussion video handler.
        when (kind) {
            1 -> onImagePostClick()
            2 -> onQuickPlayShareGamePostClick()
            3 -> onSurfaceArtImagePostClick()
            4 -> onVideoPostClick()
            0 -> onSuggestedFriendClick()
            else -> onDiscussionVideoClick()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onImagePostClick() {
        // The event is sent before checkInteractionAccess is called, so tracking does not depend
        // on what that call does with the actions. Image, quick-play and surface-art clicks all
        // send post_img_click and differ only in the holder type and the two numbers passed below.
        val item = source as Post
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
            "post_img_click",
            mapOf(
                "screen_name" to "community_feed",
                "post_id" to item.postId,
                "post_type" to item.postType,
                "community_id" to item.metaData.communityId,
                "group_id" to item.metaData.groupId,
                "thread_id" to item.metaData.threadId
            )
        )
        val viewHolder = holder as CommunityFeedImagePostViewHolder
        // callback must be non-null here, since a null value fails the cast to Function1. The cast
        // does not check the function's parameter type.
        checkInteractionAccess(
            viewHolder.itemView.context,
            FeedClickDispatchAction(8, callback as Function1<Any?, Unit>),
            PostFooterClickHandler(viewHolder, item, 1),
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun onQuickPlayShareGamePostClick() {
        val item = source as Post
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
            "post_img_click",
            mapOf(
                "screen_name" to "community_feed",
                "post_id" to item.postId,
                "post_type" to item.postType,
                "community_id" to item.metaData.communityId,
                "group_id" to item.metaData.groupId,
                "thread_id" to item.metaData.threadId
            )
        )
        // Same flow as the image click, but with its own numbers, 10 and 4, for the two actions.
        val viewHolder = holder as CommunityFeedQuickPlayShareGamePostViewHolder
        checkInteractionAccess(
            viewHolder.itemView.context,
            FeedClickDispatchAction(10, callback as Function1<Any?, Unit>),
            PostFooterClickHandler(viewHolder, item, 4),
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun onSurfaceArtImagePostClick() {
        val item = source as Post
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
            "post_img_click",
            mapOf(
                "screen_name" to "community_feed",
                "post_id" to item.postId,
                "post_type" to item.postType,
                "community_id" to item.metaData.communityId,
                "group_id" to item.metaData.groupId,
                "thread_id" to item.metaData.threadId
            )
        )
        val viewHolder = holder as CommunityFeedSurfaceArtImagePostViewHolder
        checkInteractionAccess(
            viewHolder.itemView.context,
            FeedClickDispatchAction(11, callback as Function1<Any?, Unit>),
            PostFooterClickHandler(viewHolder, item, 5),
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun onVideoPostClick() {
        val item = source as Post

        // Video posts send post_video_click, and their second action is a ResultSupplier over the
        // holder rather than a footer click handler.
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
            "post_video_click",
            mapOf(
                "screen_name" to "community_feed",
                "post_id" to item.postId,
                "post_type" to item.postType,
                "community_id" to item.metaData.communityId,
                "group_id" to item.metaData.groupId,
                "thread_id" to item.metaData.threadId
            )
        )

        val viewHolder = holder as CommunityFeedVideoPostViewHolder
        checkInteractionAccess(
            viewHolder.itemView.context,
            FeedClickDispatchAction(12, callback as Function1<Any?, Unit>),
            ResultSupplier(viewHolder, 17),
        )
    }

    private fun onDiscussionVideoClick() {
        // Here the tracked Post is the one inside a discussion item, and the event reads the same
        // keys from it.
        val discussionContent = (source as DiscussionDetailsAndRepliesListItem.DiscussionItem).post

        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
            "post_video_click",
            mapOf(
                "screen_name" to "community_feed",
                "post_id" to discussionContent.postId,
                "post_type" to discussionContent.postType,
                "community_id" to discussionContent.metaData.communityId,
                "group_id" to discussionContent.metaData.groupId,
                "thread_id" to discussionContent.metaData.threadId
            )
        )

        val viewHolder = holder as DiscussionDetailsVideoItemViewHolder
        // The context comes from the holder's activity. Both actions are VideoTransitionActions,
        // one wrapping the callback and one wrapping the holder, told apart by 0 and 1.
        checkInteractionAccess(
            viewHolder.activity,
            VideoTransitionAction(callback as ConsumerLambda, 0),
            VideoTransitionAction(viewHolder, 1),
        )
    }

    private fun onSuggestedFriendClick() {
        val friend = holder as SuggestedFriend
        val binding = callback as ItemSuggestFriendsBinding
        val footerEventListener = source as FooterEventListener
        // The updater is built once before the call so that the state lambda can reuse it each
        // time the listener calls back. Each callback passes the follow-request loading and
        // success flags to it.
        val loadingStateUpdater = LoadingStateUpdater(binding, 1)
        footerEventListener.invoke(friend.nostraUserId) { state ->
            loadingStateUpdater.invoke(state.followRequestLoading, state.followRequestSuccess)
        }
    }
}
