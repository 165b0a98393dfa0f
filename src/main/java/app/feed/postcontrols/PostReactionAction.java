/*
 * Applies a tap on a reaction to a post as a no-argument callback. It toggles the post's stored
 * reaction against the chosen one and writes the result back into the post object. It then passes
 * the new reaction, possibly null, with the post id and onReaction, to a binding helper picked by
 * kind. Kinds 0 and 1 also send a "post_reaction" analytics event, and any other kind only updates
 * the view. The binding passed in must match the type that kind casts it to.
 */
package app.feed.postcontrols;

import androidx.databinding.ViewDataBinding;

import com.cyvira.analytics.NostraAnalyticsManager;
import com.cyvira.community.data.model.post.Post;
import com.cyvira.community.databinding.DiscussionPostFooterBinding;
import com.cyvira.community.databinding.FullscreenPostDataBinding;
import com.cyvira.community.databinding.PostFooterBinding;
import com.cyvira.community.presentation.ui.feed.DiscussionPostFooterUtilsKt;
import com.cyvira.community.presentation.ui.feed.PostFooterUtilsKt;
import com.cyvira.community.presentation.ui.feed.fullScreenContent.utils.FullScreenPostDataUtilsKtKt;
import com.cyvira.community.presentation.ui.reactions.Reaction;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PostReactionAction implements Function0 {

    /**
     * Selects the binding type and helper: 0 for the discussion footer, 1 for the post footer, and
     * any other value for the full-screen post view.
     */
    public final int kind;

    public final Post post;
    public final Reaction reaction;
    public final ViewDataBinding binding;
    public final Function2 onReaction;

    public PostReactionAction(Post post, Reaction reaction, ViewDataBinding binding, Function2 onReaction, int kind) {
        this.kind = kind;
        this.post = post;
        this.reaction = reaction;
        this.binding = binding;
        this.onReaction = onReaction;
    }

    @Override
    public final Object invoke() {
        // Choosing the reaction that is already set clears it.
        switch (kind) {
            case 0: {
                Post post = this.post;
                Reaction reaction = post.userReaction;
                Reaction reaction2 = this.reaction;
                // The match is by identity. If the post holds reaction A and A is tapped, A
                // becomes null; if it holds A and B is tapped, or holds null, the tapped reaction
                // is stored.
                if (reaction == reaction2) {
                    reaction2 = null;
                }
                // The post is updated before the helper and the analytics call so that both read
                // the new reaction.
                post.userReaction = reaction2;
                DiscussionPostFooterUtilsKt.handleReaction((DiscussionPostFooterBinding) binding, post.postId, reaction2, onReaction);
                // reaction_type is read from the post after the update, so a tap that clears the
                // reaction logs null; metaData must be non-null here.
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_reaction", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("reaction_type", post.userReaction), new Pair("post_id", post.postId), new Pair("post_type", post.postType), new Pair("community_id", post.metaData.getCommunityId()), new Pair("group_id", post.metaData.getGroupId()), new Pair("thread_id", post.metaData.getThreadId())), MapsKt.emptyMap());
                return Unit.INSTANCE;
            }
            case 1: {
                Post post = this.post;
                Reaction reaction = post.userReaction;
                Reaction reaction2 = this.reaction;
                if (reaction == reaction2) {
                    reaction2 = null;
                }
                post.userReaction = reaction2;
                PostFooterUtilsKt.onReactionClicked((PostFooterBinding) binding, post.postId, reaction2, onReaction);
                // Sends the same event as kind 0, including the community_feed screen name.
                NostraAnalyticsManager.INSTANCE.getAmplitudeAnalytics().trackEvent("post_reaction", MapsKt.mapOf(new Pair("screen_name", "community_feed"), new Pair("reaction_type", post.userReaction), new Pair("post_id", post.postId), new Pair("post_type", post.postType), new Pair("community_id", post.metaData.getCommunityId()), new Pair("group_id", post.metaData.getGroupId()), new Pair("thread_id", post.metaData.getThreadId())), MapsKt.emptyMap());
                return Unit.INSTANCE;
            }
            // Reached for every kind other than 0 or 1, and sends no analytics event.
            default: {
                Post post = this.post;
                Reaction reaction = post.userReaction;
                Reaction reaction2 = this.reaction;
                if (reaction == reaction2) {
                    reaction2 = null;
                }
                post.userReaction = reaction2;
                FullScreenPostDataUtilsKtKt.bindReaction((FullscreenPostDataBinding) binding, post.postId, reaction2, onReaction);
                return Unit.INSTANCE;
            }
        }
    }
}
