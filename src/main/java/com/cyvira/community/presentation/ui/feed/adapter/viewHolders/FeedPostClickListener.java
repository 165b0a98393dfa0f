/*
 * Turns a tap on a community feed card into one event for the feed's callback, with the behaviour
 * chosen by an integer click type fixed at construction. Most click types first record a
 * "post_click" analytics event with the post's id and type and its community, group and thread
 * ids, then pass a PostItemClick that wraps the post. Type 2 sends an AppSuggestionSeeAllClick and
 * type 10 sends an ExploreMoreGamesClick, and neither of them logs analytics. Types 8 and 9 read
 * the post's discussion promotion content and send a RefreshFeed built from its navigation URL,
 * title and description. All fields are final, and each click reads the post at the moment it
 * happens.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders;

import android.view.View;

import com.cyvira.analytics.INostraAnalytics;
import com.cyvira.analytics.NostraAnalyticsManager;
import com.cyvira.community.data.model.feed.AppSuggestionSeeAllClick;
import com.cyvira.community.data.model.feed.ExploreMoreGamesClick;
import com.cyvira.community.data.model.feed.PostItemClick;
import com.cyvira.community.data.model.feed.RefreshFeed;
import com.cyvira.community.data.model.post.DiscussionPromotionContent;
import com.cyvira.community.data.model.post.Post;
import com.cyvira.community.data.model.post.PostContent;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * One instance is bound to each clickable view, and many card kinds share this class. Only
 * clickType tells them apart, so a new click behaviour needs a new case number that the code
 * building the listener also uses.
 */
public final class FeedPostClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 20 have their own cases, and any other value,
     * negative ones included, goes to the default branch.
     */
    public final int clickType;
    /**
     * Branches that log analytics dereference both post and post.metaData, so a null in either
     * throws a NullPointerException before the callback is reached.
     */
    public final Post post;
    /**
     * Gets exactly one event object per click, and onClick ignores its return value.
     * View.OnClickListener delivers clicks on the main thread, so the callback runs there too.
     */
    public final Function1 callback;

    /**
     * Both constructors store the same three values and differ only in parameter order. Neither
     * one checks its arguments for null.
     */
    public FeedPostClickListener(Post post, Function1 callback, int clickType) {
        this.clickType = clickType;
        this.post = post;
        this.callback = callback;
    }

    /**
     * Has the same effect as the other constructor. Which one a caller uses changes nothing in
     * onClick.
     */
    public FeedPostClickListener(Function1 callback, Post post, int clickType) {
        this.clickType = clickType;
        this.callback = callback;
        this.post = post;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // These are declared at method scope because cases 9 and 8 assign them inside their
        // null-checking conditions and read them afterwards.
        String navigationUrl3;
        String navigationUrl4;
        // Every branch returns right after it invokes the callback, so no case falls through into
        // the next one.
        switch (this.clickType) {
            case 0:
                Function1 function1 = this.callback;
                Post post = this.post;
                int viewType = CommunityFeed3dObjectPostViewHolder.VIEW_TYPE;
                // Tracking happens before the callback, so the event is recorded even if the click
                // handling later throws. If trackEvent itself throws, the callback is never
                // reached. The map pairs a fixed screen_name of "community_feed" with values read
                // from the post at click time, and an empty map is passed as the last argument.
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post.postId), new Pair("post_type", post.postType), new Pair("community_id", post.metaData.getCommunityId()), new Pair("group_id", post.metaData.getGroupId()), new Pair("thread_id", post.metaData.getThreadId())), MapsKt.emptyMap());
                // PostItemClick wraps the listener's own post reference, so the receiver can read
                // the same fields that were just logged.
                function1.invoke(new PostItemClick(post));
                return;
            // Cases 1, 3 to 7 and 11 to 20, plus the default, repeat case 0's tracking call and
            // PostItemClick. A change to the event properties has to be made in every one of them.
            case 1:
                Function1 function12 = this.callback;
                Post post2 = this.post;
                int viewType2 = CommunityFeedAiTopPostsCardViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post2.postId), new Pair("post_type", post2.postType), new Pair("community_id", post2.metaData.getCommunityId()), new Pair("group_id", post2.metaData.getGroupId()), new Pair("thread_id", post2.metaData.getThreadId())), MapsKt.emptyMap());
                function12.invoke(new PostItemClick(post2));
                return;
            // Case 2 skips analytics and sends an AppSuggestionSeeAllClick instead of a
            // PostItemClick, so the receiver gets a different event type for this tap.
            case 2:
                Function1 function13 = this.callback;
                Post post3 = this.post;
                int viewType3 = CommunityFeedAppSuggestionViewHolder.VIEW_TYPE;
                function13.invoke(new AppSuggestionSeeAllClick(post3));
                return;
            // Reads the same holder's VIEW_TYPE as case 2 but takes the ordinary path: it logs
            // post_click and sends PostItemClick.
            case 3:
                Function1 function14 = this.callback;
                Post post4 = this.post;
                int viewType4 = CommunityFeedAppSuggestionViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post4.postId), new Pair("post_type", post4.postType), new Pair("community_id", post4.metaData.getCommunityId()), new Pair("group_id", post4.metaData.getGroupId()), new Pair("thread_id", post4.metaData.getThreadId())), MapsKt.emptyMap());
                function14.invoke(new PostItemClick(post4));
                return;
            case 4:
                Function1 function15 = this.callback;
                Post post5 = this.post;
                int viewType5 = CommunityFeedBannerViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post5.postId), new Pair("post_type", post5.postType), new Pair("community_id", post5.metaData.getCommunityId()), new Pair("group_id", post5.metaData.getGroupId()), new Pair("thread_id", post5.metaData.getThreadId())), MapsKt.emptyMap());
                function15.invoke(new PostItemClick(post5));
                return;
            case 5:
                Function1 function16 = this.callback;
                Post post6 = this.post;
                int viewType6 = CommunityFeedCrossSellingCardViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post6.postId), new Pair("post_type", post6.postType), new Pair("community_id", post6.metaData.getCommunityId()), new Pair("group_id", post6.metaData.getGroupId()), new Pair("thread_id", post6.metaData.getThreadId())), MapsKt.emptyMap());
                function16.invoke(new PostItemClick(post6));
                return;
            case 6:
                Function1 function17 = this.callback;
                Post post7 = this.post;
                int viewType7 = CommunityFeedDiscussionMediaPostViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post7.postId), new Pair("post_type", post7.postType), new Pair("community_id", post7.metaData.getCommunityId()), new Pair("group_id", post7.metaData.getGroupId()), new Pair("thread_id", post7.metaData.getThreadId())), MapsKt.emptyMap());
                function17.invoke(new PostItemClick(post7));
                return;
            case 7:
                Function1 function18 = this.callback;
                Post post8 = this.post;
                int viewType8 = CommunityFeedDiscussionTextPostViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post8.postId), new Pair("post_type", post8.postType), new Pair("community_id", post8.metaData.getCommunityId()), new Pair("group_id", post8.metaData.getGroupId()), new Pair("thread_id", post8.metaData.getThreadId())), MapsKt.emptyMap());
                function18.invoke(new PostItemClick(post8));
                return;
            // Takes no analytics step and does not pass the post on. Only three strings from its
            // promotion content reach the callback.
            case 8: {
                Function1 function19 = this.callback;
                Post post9 = this.post;
                int viewType9 = CommunityFeedDiscussionsPromotionCardViewHolder.VIEW_TYPE;
                // content may be null and is read once. getDiscussionPromotionData is called again
                // for each of the three fields.
                PostContent postContent = post9.content;
                DiscussionPromotionContent promotion;
                // Each field becomes an empty string when content, the promotion data or the field
                // itself is null, so this case never passes null to RefreshFeed. For example,
                // promotion data with a URL set but a null title and description gives
                // RefreshFeed(url, "", "").
                if (postContent == null || (promotion = postContent.getDiscussionPromotionData()) == null || (navigationUrl4 = promotion.getNavigationUrl()) == null) {
                    navigationUrl4 = "";
                }
                DiscussionPromotionContent promotion2;
                String title;
                // This check runs independently of the URL check, so a missing title does not
                // discard a URL or description that is present.
                if (postContent == null || (promotion2 = postContent.getDiscussionPromotionData()) == null || (title = promotion2.getTitle()) == null) {
                    title = "";
                }
                DiscussionPromotionContent promotion3;
                String description;
                if (postContent == null || (promotion3 = postContent.getDiscussionPromotionData()) == null || (description = promotion3.getDescription()) == null) {
                    description = "";
                }
                // RefreshFeed takes the URL, title and description in that order. Swapping
                // arguments here would compile, because all three are Strings.
                function19.invoke(new RefreshFeed(navigationUrl4, title, description));
                return;
            }
            // Repeats case 8 step for step with its own locals, so click types 8 and 9 give the
            // same RefreshFeed for the same post.
            case 9: {
                Function1 function110 = this.callback;
                Post post10 = this.post;
                int viewType10 = CommunityFeedDiscussionsPromotionCardViewHolder.VIEW_TYPE;
                PostContent postContent3 = post10.content;
                DiscussionPromotionContent promotion;
                if (postContent3 == null || (promotion = postContent3.getDiscussionPromotionData()) == null || (navigationUrl3 = promotion.getNavigationUrl()) == null) {
                    navigationUrl3 = "";
                }
                DiscussionPromotionContent promotion2;
                String title2;
                if (postContent3 == null || (promotion2 = postContent3.getDiscussionPromotionData()) == null || (title2 = promotion2.getTitle()) == null) {
                    title2 = "";
                }
                DiscussionPromotionContent promotion3;
                String description2;
                if (postContent3 == null || (promotion3 = postContent3.getDiscussionPromotionData()) == null || (description2 = promotion3.getDescription()) == null) {
                    description2 = "";
                }
                function110.invoke(new RefreshFeed(navigationUrl3, title2, description2));
                return;
            }
            // Like case 2, this case skips analytics. The post goes to the callback wrapped in an
            // ExploreMoreGamesClick.
            case 10:
                Function1 function111 = this.callback;
                Post post11 = this.post;
                int viewType11 = CommunityFeedEditorsChoiceCardViewHolder.VIEW_TYPE;
                function111.invoke(new ExploreMoreGamesClick(post11));
                return;
            // Reads the same holder's VIEW_TYPE as case 10 but takes the opposite path: it logs
            // post_click and sends PostItemClick.
            case 11:
                Function1 function112 = this.callback;
                Post post12 = this.post;
                int viewType12 = CommunityFeedEditorsChoiceCardViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post12.postId), new Pair("post_type", post12.postType), new Pair("community_id", post12.metaData.getCommunityId()), new Pair("group_id", post12.metaData.getGroupId()), new Pair("thread_id", post12.metaData.getThreadId())), MapsKt.emptyMap());
                function112.invoke(new PostItemClick(post12));
                return;
            // This case and the cases up to 20 differ only in the holder class whose static field
            // is read. Their tracking and event are the same as case 0.
            case 12:
                Function1 function113 = this.callback;
                Post post13 = this.post;
                int viewType13 = CommunityFeedImagePostViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post13.postId), new Pair("post_type", post13.postType), new Pair("community_id", post13.metaData.getCommunityId()), new Pair("group_id", post13.metaData.getGroupId()), new Pair("thread_id", post13.metaData.getThreadId())), MapsKt.emptyMap());
                function113.invoke(new PostItemClick(post13));
                return;
            case 13:
                Function1 function114 = this.callback;
                Post post14 = this.post;
                int viewType14 = CommunityFeedLinkPostViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post14.postId), new Pair("post_type", post14.postType), new Pair("community_id", post14.metaData.getCommunityId()), new Pair("group_id", post14.metaData.getGroupId()), new Pair("thread_id", post14.metaData.getThreadId())), MapsKt.emptyMap());
                function114.invoke(new PostItemClick(post14));
                return;
            case 14:
                Function1 function115 = this.callback;
                Post post15 = this.post;
                int viewType15 = CommunityFeedLiveSectionViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post15.postId), new Pair("post_type", post15.postType), new Pair("community_id", post15.metaData.getCommunityId()), new Pair("group_id", post15.metaData.getGroupId()), new Pair("thread_id", post15.metaData.getThreadId())), MapsKt.emptyMap());
                function115.invoke(new PostItemClick(post15));
                return;
            case 15:
                Function1 function116 = this.callback;
                Post post16 = this.post;
                int viewType16 = CommunityFeedQuickPlay3dObjectPostViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post16.postId), new Pair("post_type", post16.postType), new Pair("community_id", post16.metaData.getCommunityId()), new Pair("group_id", post16.metaData.getGroupId()), new Pair("thread_id", post16.metaData.getThreadId())), MapsKt.emptyMap());
                function116.invoke(new PostItemClick(post16));
                return;
            case 16:
                Function1 function117 = this.callback;
                Post post17 = this.post;
                int viewType17 = CommunityFeedQuickPlayShareGamePostViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post17.postId), new Pair("post_type", post17.postType), new Pair("community_id", post17.metaData.getCommunityId()), new Pair("group_id", post17.metaData.getGroupId()), new Pair("thread_id", post17.metaData.getThreadId())), MapsKt.emptyMap());
                function117.invoke(new PostItemClick(post17));
                return;
            case 17:
                Function1 function118 = this.callback;
                Post post18 = this.post;
                int viewType18 = CommunityFeedSurfaceArtImagePostViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post18.postId), new Pair("post_type", post18.postType), new Pair("community_id", post18.metaData.getCommunityId()), new Pair("group_id", post18.metaData.getGroupId()), new Pair("thread_id", post18.metaData.getThreadId())), MapsKt.emptyMap());
                function118.invoke(new PostItemClick(post18));
                return;
            case 18:
                Function1 function119 = this.callback;
                Post post19 = this.post;
                int viewType19 = CommunityFeedTextPostViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post19.postId), new Pair("post_type", post19.postType), new Pair("community_id", post19.metaData.getCommunityId()), new Pair("group_id", post19.metaData.getGroupId()), new Pair("thread_id", post19.metaData.getThreadId())), MapsKt.emptyMap());
                function119.invoke(new PostItemClick(post19));
                return;
            case 19:
                Function1 function120 = this.callback;
                Post post20 = this.post;
                int viewType20 = CommunityFeedTopPostsCardViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post20.postId), new Pair("post_type", post20.postType), new Pair("community_id", post20.metaData.getCommunityId()), new Pair("group_id", post20.metaData.getGroupId()), new Pair("thread_id", post20.metaData.getThreadId())), MapsKt.emptyMap());
                function120.invoke(new PostItemClick(post20));
                return;
            case 20:
                Function1 function121 = this.callback;
                Post post21 = this.post;
                String tag = CommunityFeedVideoPostViewHolder.TAG;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post21.postId), new Pair("post_type", post21.postType), new Pair("community_id", post21.metaData.getCommunityId()), new Pair("group_id", post21.metaData.getGroupId()), new Pair("thread_id", post21.metaData.getThreadId())), MapsKt.emptyMap());
                function121.invoke(new PostItemClick(post21));
                return;
            // Catches every clickType outside 0 to 20 and acts like the post click cases. An
            // unexpected number therefore still logs post_click and sends PostItemClick, rather
            // than doing nothing.
            default:
                Function1 function122 = this.callback;
                Post post22 = this.post;
                int viewType22 = CommunityFeedWebViewPostViewHolder.VIEW_TYPE;
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_click", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("post_id", post22.postId), new Pair("post_type", post22.postType), new Pair("community_id", post22.metaData.getCommunityId()), new Pair("group_id", post22.metaData.getGroupId()), new Pair("thread_id", post22.metaData.getThreadId())), MapsKt.emptyMap());
                function122.invoke(new PostItemClick(post22));
                return;
        }
    }
}
