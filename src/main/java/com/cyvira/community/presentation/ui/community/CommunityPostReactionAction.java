/*
 * Bundles eight unrelated zero-argument callbacks, chosen by index, and each one casts the three
 * untyped values in its own way. They cover leaving a community with a failure toast, building a
 * paging source of reacted profiles, forwarding the avatar URL for the current pager page,
 * starting a generation or refreshing, validating a picked image, and three ways of toggling a
 * post's like. In the three toggles a post with no reaction gets NOSTRA_LIKE and any reaction is
 * cleared. Each toggle changes the post in place before updating its view, and the two feed
 * variants also send a post_reaction event.
 */
package com.cyvira.community.presentation.ui.community;

import android.net.Uri;
import android.widget.Toast;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import com.cyvira.analytics.INostraAnalytics;
import com.cyvira.analytics.NostraAnalyticsManager;
import com.cyvira.analytics.amplitude.AmplitudeAnalytics;
import com.cyvira.common.data.surface_art.SurfaceArtAvatar;
import com.cyvira.community.R;
import com.cyvira.community.data.model.feed.Community;
import com.cyvira.community.data.model.post.Post;
import com.cyvira.community.data.model.post.PostMetaData;
import com.cyvira.community.data.source.ReactedProfilesPagingSource;
import com.cyvira.community.databinding.DiscussionPostFooterBinding;
import com.cyvira.community.databinding.FullscreenPostDataBinding;
import com.cyvira.community.databinding.PostFooterBinding;
import com.cyvira.community.presentation.ui.feed.DiscussionPostFooterUtilsKt;
import com.cyvira.community.presentation.ui.feed.PostFooterUtilsKt;
import com.cyvira.community.presentation.ui.feed.fullScreenContent.utils.FullScreenPostDataUtilsKtKt;
import com.cyvira.community.presentation.ui.reactions.Reaction;
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel;
import com.cyvira.surface.art.fullscreen.vm.AiLooksFullScreenUiState;
import com.cyvira.surface.art.generation.data.model.GenerationProgressUiState;
import com.cyvira.surface.art.generation.vm.AiLooksGenerationViewModel;
import com.cyvira.surface.art.review.models.UserImageSelectionScreenType;
import com.cyvira.surface.art.review.vm.AiLooksReviewViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommunityPostReactionAction implements Function0 {
    // Selects which action this instance performs; the meaning of the three values depends on it.
    public final int index;
    /**
     * The types of first, second and third depend on the index, and each case casts them as it
     * needs, so a mismatch throws ClassCastException when invoked.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CommunityPostReactionAction(Object first, Object second, Object third, int i) {
        this.index = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Here first is the list fragment, second the id of the community to leave, and
                // third the Community whose name fills the toast text.
                CommunityListFragment communityListFragment = (CommunityListFragment) first;
                // The leave-failure toast is shown only when the leave request fails, while the list
                // is still shown.
                communityListFragment.getViewModel().leaveCommunity((String) second, () -> {
                    // The isAdded check guards the toast because requireContext throws
                    // IllegalStateException once the fragment is detached; a duration of 0 is
                    // Toast.LENGTH_SHORT.
                    if (communityListFragment.isAdded()) Toast.makeText(communityListFragment.requireContext(), communityListFragment.getString(R.string.toast_leave_commmunity_failure, ((Community) third).getName()), 0).show();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            case 1:
                // Each call returns a new paging source over the reactions repository for the
                // given id (second) and reaction (third).
                return new ReactedProfilesPagingSource(((ReactionsViewModel) first).getRepository(), (String) second, (Reaction) third);
            case 2:
                // Picks the avatar at the pager's current page from the full-screen UI state, so
                // on page 2 the third avatar's media URL is used; a null URL skips the callback.
                String mediaUrl = ((SurfaceArtAvatar) ((AiLooksFullScreenUiState) ((MutableState) first).getValue()).getAvatars().get(((PagerState) second).getCurrentPage())).getMediaUrl();
                if (mediaUrl != null) {
                    ((Function1) third).invoke(mediaUrl);
                }
                return Unit.INSTANCE;
            case 3:
                // With trials left, for example 1, the callback in first runs; at 0 or below, the
                // view model in second is only set to refreshing.
                if (((GenerationProgressUiState) ((MutableState) third).getValue()).getTrialsRemaining() > 0) {
                    ((Function0) first).invoke();
                } else {
                    ((AiLooksGenerationViewModel) second).setRefreshing(true);
                }
                return Unit.INSTANCE;
            case 4:
                UserImageSelectionScreenType screenType = (UserImageSelectionScreenType) first;
                Uri uri = (Uri) second;
                AiLooksReviewViewModel viewModel = (AiLooksReviewViewModel) third;
                // Both screen types lead to the same validate call, and a null URI does nothing.
                if (screenType == UserImageSelectionScreenType.SELFIE) {
                    if (uri != null) {
                        viewModel.validate(uri);
                    }
                } else if (uri != null) {
                    viewModel.validate(uri);
                }
                return Unit.INSTANCE;
            case 5: {
                Post post = (Post) first;
                Reaction reaction = null;
                // A post with any reaction, a like or another kind, is reset to none; only a post
                // with no reaction gets NOSTRA_LIKE.
                if (post.userReaction == null) {
                    reaction = Reaction.NOSTRA_LIKE;
                }
                // The post is updated before the footer and analytics, so the event reports the
                // new value, and unliking sends reaction_type null.
                post.userReaction = reaction;
                Function2 onReaction = (Function2) third;
                DiscussionPostFooterBinding discussionPostFooterBinding = (DiscussionPostFooterBinding) second;
                String postId = post.postId;
                // handleReaction receives the footer binding, the post id, the new reaction
                // (possibly null) and the caller's callback from third.
                DiscussionPostFooterUtilsKt.handleReaction(discussionPostFooterBinding, postId, reaction, onReaction);
                AmplitudeAnalytics amplitudeAnalytics = NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics();
                // Seven properties describe the event; the screen name is fixed to community_feed
                // for both feed footers, and the ids come from the post's metadata.
                Pair[] pairs = new Pair[7];
                pairs[0] = new Pair("screen_name", "community_feed");
                Reaction currentReaction = post.userReaction;
                pairs[1] = new Pair("reaction_type", currentReaction);
                pairs[2] = new Pair("post_id", postId);
                pairs[3] = new Pair("post_type", post.postType);
                PostMetaData postMetaData = post.metaData;
                pairs[4] = new Pair("community_id", postMetaData.getCommunityId());
                pairs[5] = new Pair("group_id", postMetaData.getGroupId());
                pairs[6] = new Pair("thread_id", postMetaData.getThreadId());
                amplitudeAnalytics.trackEvent("post_reaction", MapsKt.mapOf(pairs), MapsKt.emptyMap());
                return Unit.INSTANCE;
            }
            case 6: {
                Post post = (Post) first;
                Reaction reaction = null;
                if (post.userReaction == null) {
                    reaction = Reaction.NOSTRA_LIKE;
                }
                post.userReaction = reaction;
                Function2 onReaction = (Function2) third;
                PostFooterBinding postFooterBinding = (PostFooterBinding) second;
                String postId = post.postId;
                // This is the same toggle and event as the discussion footer, but the view update
                // goes through onReactionClicked for the regular post footer binding.
                PostFooterUtilsKt.onReactionClicked(postFooterBinding, postId, reaction, onReaction);
                AmplitudeAnalytics amplitudeAnalytics = NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics();
                Pair[] pairs = new Pair[7];
                pairs[0] = new Pair("screen_name", "community_feed");
                Reaction currentReaction = post.userReaction;
                pairs[1] = new Pair("reaction_type", currentReaction);
                pairs[2] = new Pair("post_id", postId);
                pairs[3] = new Pair("post_type", post.postType);
                PostMetaData postMetaData = post.metaData;
                pairs[4] = new Pair("community_id", postMetaData.getCommunityId());
                pairs[5] = new Pair("group_id", postMetaData.getGroupId());
                pairs[6] = new Pair("thread_id", postMetaData.getThreadId());
                amplitudeAnalytics.trackEvent("post_reaction", MapsKt.mapOf(pairs), MapsKt.emptyMap());
                return Unit.INSTANCE;
            }
            default: {
                Post post = (Post) first;
                Reaction reaction = null;
                if (post.userReaction == null) {
                    reaction = Reaction.NOSTRA_LIKE;
                }
                post.userReaction = reaction;
                String postId = post.postId;
                // The full-screen variant toggles and rebinds the same way but sends no analytics
                // event.
                FullScreenPostDataUtilsKtKt.bindReaction((FullscreenPostDataBinding) second, postId, reaction, (Function2) third);
                return Unit.INSTANCE;
            }
        }
    }
}
