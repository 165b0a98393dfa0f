/*
 * Binds the paged feed list. getItemViewType turns each Post into the ordinal of its postType, and
 * onCreateViewHolder maps that ordinal back to a PostType and builds the matching holder around a
 * freshly inflated binding. onBindViewHolder then hands the post and the shared event callback to
 * that holder. Several post types share one holder class but keep separate view types. Holders are
 * told to recycle when their rows leave the screen, and DiffUtil matches posts by id and type, so
 * a page refresh only rebinds rows that changed.
 */
package com.cyvira.community.presentation.ui.feed.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostType
import com.cyvira.community.databinding.CommunityFeed3dObjectItemBinding
import com.cyvira.community.databinding.CommunityFeedAiTopPostsCardBinding
import com.cyvira.community.databinding.CommunityFeedAppSuggestionItemBinding
import com.cyvira.community.databinding.CommunityFeedBannerBinding
import com.cyvira.community.databinding.CommunityFeedCrossSellingCardBinding
import com.cyvira.community.databinding.CommunityFeedDiscussionPostMediaItemBinding
import com.cyvira.community.databinding.CommunityFeedDiscussionPromotionCardBinding
import com.cyvira.community.databinding.CommunityFeedDiscussionTextItemBinding
import com.cyvira.community.databinding.CommunityFeedDummyItemBinding
import com.cyvira.community.databinding.CommunityFeedEditorsChoiceCardBinding
import com.cyvira.community.databinding.CommunityFeedImageItemBinding
import com.cyvira.community.databinding.CommunityFeedLinkItemBinding
import com.cyvira.community.databinding.CommunityFeedLiveSectionBinding
import com.cyvira.community.databinding.CommunityFeedNoPostsPlaceholderItemBinding
import com.cyvira.community.databinding.CommunityFeedQuickplay3dObjectItemBinding
import com.cyvira.community.databinding.CommunityFeedQuickplayGamesPromotionalItemBinding
import com.cyvira.community.databinding.CommunityFeedQuickplayShareGameItemBinding
import com.cyvira.community.databinding.CommunityFeedQuickplayVideosPromotionalItemBinding
import com.cyvira.community.databinding.CommunityFeedSurfaceArtImageItemBinding
import com.cyvira.community.databinding.CommunityFeedSurfaceArtPromotionalCardBinding
import com.cyvira.community.databinding.CommunityFeedTextItemBinding
import com.cyvira.community.databinding.CommunityFeedTopPostsCardBinding
import com.cyvira.community.databinding.CommunityFeedUnknownItemBinding
import com.cyvira.community.databinding.CommunityFeedVideoItemBinding
import com.cyvira.community.databinding.CommunityFeedWebViewItemBinding
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeed3dObjectPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedAiTopPostsCardViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedAppSuggestionViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedBannerViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedCrossSellingCardViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedDiscussionMediaPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedDiscussionTextPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedDiscussionsPromotionCardViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedDummyViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedEditorsChoiceCardViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedImagePostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedLinkPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedLiveSectionViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedNoPostsViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedQuickPlay3dObjectPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedQuickPlayGamesPromotionalViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedQuickPlayShareGamePostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedQuickPlayVideosPromotionalViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedSurfaceArtImagePostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedSurfaceArtPromotionalCardViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedTextPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedTopPostsCardViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedUnknownViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedVideoPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedWebViewPostViewHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Paged adapter of the community feed. Each post is shown by the feed holder of its [PostType];
 * the view type is the post type's ordinal, and anything without a holder gets the unknown row.
 * Clicks in every row are sent to [onCommunityFeedEvent].
 */
class CommunityFeedAdapter(
    private val activity: Activity,
    private val screenName: ScreenName,
    private val onCommunityFeedEvent: (CommunityFeedEvent) -> Unit,
    private val coroutineScope: CoroutineScope
) : PagingDataAdapter<Post, CommunityFeedPostViewHolder>(DIFF_CALLBACK) {

    /**
     * The cast runs on every access, not once. It throws ClassCastException if the activity passed
     * in is not a FragmentActivity, and only the holders built with it would trigger that.
     */
    private val fragmentActivity: FragmentActivity
        get() = activity as FragmentActivity

    /**
     * The returned number must stay decodable by onCreateViewHolder, which reads it back through
     * PostType.entries; both sides use the same ordinal, so reordering PostType stays consistent
     * within one build.
     */
    override fun getItemViewType(position: Int): Int {
        // Placeholders are disabled in the feed's PagingConfig, so a null item is not expected;
        // it still gets a row of its own.
        val post = getItem(position) ?: return PostType.NONE.ordinal
        // Example: a post whose postType is NONE yields NONE.ordinal, the same view type a null
        // item gets, so both land on the dummy row.
        return post.postType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityFeedPostViewHolder {
        // Inflating from the parent's context gives each row the theme of the list it sits in.
        val inflater = LayoutInflater.from(parent.context)
        // getOrNull turns an out-of-range view type into null, which falls to the unknown row
        // instead of throwing; PostType constants not listed below also fall there.
        return when (PostType.entries.getOrNull(viewType)) {
            // Text and link rows need only their binding and screenName; the rows that also take
            // fragmentActivity are the ones that need the activity to be a FragmentActivity.
            PostType.POST_TEXT ->
                CommunityFeedTextPostViewHolder(
                    CommunityFeedTextItemBinding.inflate(inflater, parent, false), screenName
                )

            PostType.POST_LINK_TEXT ->
                CommunityFeedLinkPostViewHolder(
                    CommunityFeedLinkItemBinding.inflate(inflater, parent, false), screenName
                )

            // IMAGE and POST_IMAGE share a holder class but have different ordinals, so
            // RecyclerView keeps their views in separate pools.
            PostType.IMAGE, PostType.POST_IMAGE ->
                CommunityFeedImagePostViewHolder(
                    fragmentActivity,
                    CommunityFeedImageItemBinding.inflate(inflater, parent, false),
                    screenName
                )

            // VIDEO, POST_VIDEO and REEL likewise get three distinct view types served by one
            // video holder class.
            PostType.VIDEO, PostType.POST_VIDEO, PostType.REEL ->
                CommunityFeedVideoPostViewHolder(
                    fragmentActivity,
                    CommunityFeedVideoItemBinding.inflate(inflater, parent, false),
                    screenName
                )

            PostType.WEB_VIEW ->
                CommunityFeedWebViewPostViewHolder(
                    CommunityFeedWebViewItemBinding.inflate(inflater, parent, false), screenName
                )

            // Plain and quickplay 3D object posts are separate types, each with its own holder and
            // layout.
            PostType.POST_3D_OBJECT ->
                CommunityFeed3dObjectPostViewHolder(
                    fragmentActivity,
                    CommunityFeed3dObjectItemBinding.inflate(inflater, parent, false),
                    screenName
                )

            PostType.QUICKPLAY_POST_3D_OBJECT ->
                CommunityFeedQuickPlay3dObjectPostViewHolder(
                    fragmentActivity,
                    CommunityFeedQuickplay3dObjectItemBinding.inflate(inflater, parent, false),
                    screenName
                )

            PostType.QUICKPLAY_POST_SHARE_GAME ->
                CommunityFeedQuickPlayShareGamePostViewHolder(
                    fragmentActivity,
                    CommunityFeedQuickplayShareGameItemBinding.inflate(inflater, parent, false),
                    screenName
                )

            PostType.QUICKPLAY_POST_GAMES_PROMOTIONAL ->
                CommunityFeedQuickPlayGamesPromotionalViewHolder(
                    fragmentActivity,
                    CommunityFeedQuickplayGamesPromotionalItemBinding.inflate(inflater, parent, false),
                    screenName
                )

            // This card and the cards below are built from their binding alone, without screenName
            // or the activity.
            PostType.QUICKPLAY_POST_VIDEOS_PROMOTIONAL ->
                CommunityFeedQuickPlayVideosPromotionalViewHolder(
                    CommunityFeedQuickplayVideosPromotionalItemBinding.inflate(inflater, parent, false)
                )

            PostType.SURFACE_ART_POST ->
                CommunityFeedSurfaceArtImagePostViewHolder(
                    fragmentActivity,
                    CommunityFeedSurfaceArtImageItemBinding.inflate(inflater, parent, false),
                    screenName
                )

            PostType.SURFACE_ART_PROMOTIONAL_CARD ->
                CommunityFeedSurfaceArtPromotionalCardViewHolder(
                    CommunityFeedSurfaceArtPromotionalCardBinding.inflate(inflater, parent, false)
                )

            // Top posts cards come in two kinds with distinct holders and layouts: TOP_POSTS_CARD
            // and AI_TOP_POSTS_CARD.
            PostType.TOP_POSTS_CARD ->
                CommunityFeedTopPostsCardViewHolder(
                    CommunityFeedTopPostsCardBinding.inflate(inflater, parent, false)
                )

            PostType.AI_TOP_POSTS_CARD ->
                CommunityFeedAiTopPostsCardViewHolder(
                    CommunityFeedAiTopPostsCardBinding.inflate(inflater, parent, false)
                )

            PostType.APP_SUGGESTION_CARD ->
                CommunityFeedAppSuggestionViewHolder(
                    CommunityFeedAppSuggestionItemBinding.inflate(inflater, parent, false)
                )

            PostType.CROSS_SELLING_CARD ->
                CommunityFeedCrossSellingCardViewHolder(
                    CommunityFeedCrossSellingCardBinding.inflate(inflater, parent, false)
                )

            PostType.EDITORS_CHOICE_CARD ->
                CommunityFeedEditorsChoiceCardViewHolder(
                    CommunityFeedEditorsChoiceCardBinding.inflate(inflater, parent, false)
                )

            PostType.LIVE_SECTION_CARD ->
                CommunityFeedLiveSectionViewHolder(
                    CommunityFeedLiveSectionBinding.inflate(inflater, parent, false)
                )

            PostType.BANNER ->
                CommunityFeedBannerViewHolder(
                    CommunityFeedBannerBinding.inflate(inflater, parent, false)
                )

            PostType.DISCUSSION_TEXT_POST ->
                CommunityFeedDiscussionTextPostViewHolder(
                    CommunityFeedDiscussionTextItemBinding.inflate(inflater, parent)
                )

            PostType.DISCUSSION_MEDIA_POST ->
                CommunityFeedDiscussionMediaPostViewHolder(
                    CommunityFeedDiscussionPostMediaItemBinding.inflate(inflater, parent)
                )

            PostType.DISCUSSION_PROMOTION_CARD ->
                CommunityFeedDiscussionsPromotionCardViewHolder(
                    CommunityFeedDiscussionPromotionCardBinding.inflate(inflater, parent, false)
                )

            // The placeholder is an item of the paged list like any post, so it takes part in
            // paging and diffing like the others.
            PostType.NO_POSTS_PLACEHOLDER ->
                CommunityFeedNoPostsViewHolder(
                    CommunityFeedNoPostsPlaceholderItemBinding.inflate(inflater, parent, false)
                )

            // NONE gets the dummy row; getItemViewType also sends null items here.
            PostType.NONE ->
                CommunityFeedDummyViewHolder(
                    CommunityFeedDummyItemBinding.inflate(inflater, parent, false)
                )

            else ->
                CommunityFeedUnknownViewHolder(
                    CommunityFeedUnknownItemBinding.inflate(inflater, parent)
                )
        }
    }

    /**
     * Looking up the item through getItem also tells the paging library which position is in view,
     * which can start loading the next page.
     */
    override fun onBindViewHolder(holder: CommunityFeedPostViewHolder, position: Int) {
        // A null item returns before bind, so the holder keeps whatever it showed last.
        val post = getItem(position) ?: return
        // The same onCommunityFeedEvent lambda is passed on every bind, so every row reports its
        // clicks to the one adapter-level callback.
        holder.bind(post, onCommunityFeedEvent)
    }

    override fun onViewRecycled(holder: CommunityFeedPostViewHolder) {
        // The holder's recycle runs first, then the base adapter's handling, each time a row
        // leaves the screen and goes back to the pool.
        holder.recycle()
        super.onViewRecycled(holder)
    }

    companion object {
        /**
         * This callback is a companion value shared by every adapter instance; DiffUtil calls it
         * off the main thread when new paging data is submitted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Post>() {
            // Identity needs both id and type. A post whose id is unchanged but whose type differs
            // counts as removed and inserted, so it gets a holder of the new view type instead of
            // being rebound in the old one.
            override fun areItemsTheSame(oldItem: Post, newItem: Post): Boolean =
                oldItem.postId == newItem.postId && oldItem.postType == newItem.postType

            // This relies on Post's equals; when it returns false for the same post, the row is
            // rebound in place.
            override fun areContentsTheSame(oldItem: Post, newItem: Post): Boolean =
                oldItem == newItem
        }
    }
}
