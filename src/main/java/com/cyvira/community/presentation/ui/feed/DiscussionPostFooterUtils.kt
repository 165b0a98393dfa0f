/*
 * Binds a post's footer: the reply or comment count and share count, the paid-promotion mark, the
 * user's own reaction, the reaction summary and the overflow menu. Actions become
 * CommunityFeedEvent values or calls to onReaction. A tap and a long press on the reactions
 * container first pass through checkInteractionAccess, which is given an OpenJoinCommunityFlow
 * callback for users who may not interact. When access is granted, both gestures go through
 * handleReaction, which updates the reaction icon locally before it reports the reaction with the
 * post id.
 */
package com.cyvira.community.presentation.ui.feed

import androidx.core.view.isVisible
import com.cyvira.common.extensions.setLongPressListener
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenElement
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.showToast
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.DiscussionPostFooterBinding
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.feed.DiscussionItemCLick
import com.cyvira.community.data.model.feed.OpenJoinCommunityFlow
import com.cyvira.community.data.model.feed.PostMenuOptionsClicked
import com.cyvira.community.data.model.feed.SendPostClicked
import com.cyvira.community.data.model.feed.ShowReactionDetails

fun DiscussionPostFooterBinding.bindPostFooter(
    onCommunityFeedEvent: (CommunityFeedEvent) -> Unit,
    post: Post,
    onReaction: (Reaction?, String) -> Unit
) {
    // The postType's enum name is matched without regard to case, so a name containing
    // "discussion" shows "<count> Replies"; every other type shows "<count> Comments".
    val value = if (post.postType.name.contains("discussion", true)) "Replies" else "Comments"
    commentCountText.text = "${formatCount(post.commentCount)} $value"
    shareCountText.text = "${formatCount(post.shareCount)} Shares"
    imageViewPaidPromotion.isVisible = post.isPaidPromotion
    val reaction = post.userReaction
    showReactionIcon(
        reaction, reactionImage, reactionText
    )
    // A tap toggles the like; a long press offers every reaction. Guests and non-members are
    // sent to login or the join sheet instead.
    reactionsContainer.setTrackedClickListener(ScreenName.DISCUSSION_DETAILS, ScreenElement.REACTIONS) {
        checkInteractionAccess(root.context, { onCommunityFeedEvent(OpenJoinCommunityFlow) }) {
            // The toggle reads post.userReaction at tap time. With no current reaction it sets
            // NOSTRA_LIKE. Any existing reaction, of whatever kind, is cleared by passing null.
            val newReaction = if (post.userReaction == null) Reaction.NOSTRA_LIKE else null
            handleReaction(post.postId, newReaction, onReaction)
        }
    }
    reactionsContainer.setLongPressListener {
        checkInteractionAccess(root.context, { onCommunityFeedEvent(OpenJoinCommunityFlow) }) {
            // The menu offers every Reaction value, in declaration order, and the picked one goes
            // through the same handleReaction path as a tap.
            showReactionMenu(reactionsContainer, Reaction.values().toList()) { picked ->
                handleReaction(post.postId, picked, onReaction)
            }
        }
    }
    // The three summary icons and the count appear or disappear together, hidden only when
    // reactionCount is exactly 0.
    buffReactionImageView.isVisible = post.reactionCount != 0
    ogReactionImageView.isVisible = post.reactionCount != 0
    likeReactionImageView.isVisible = post.reactionCount != 0
    txtReactionCount.isVisible = post.reactionCount != 0
    txtReactionCount.text = formatCount(post.reactionCount)

    // Without a post id no listeners are set, so recycled views may keep those of an earlier post.
    post.postId?.let { postId ->
        buffReactionImageView.setOnClickListener { onCommunityFeedEvent(ShowReactionDetails(postId)) }
        ogReactionImageView.setOnClickListener { onCommunityFeedEvent(ShowReactionDetails(postId)) }
        likeReactionImageView.setOnClickListener { onCommunityFeedEvent(ShowReactionDetails(postId)) }
        // The replies of a discussion are on its details screen.
        commentCountText.setOnClickListener { onCommunityFeedEvent(DiscussionItemCLick(postId)) }
        // The comments button and the count text both raise DiscussionItemCLick with the same
        // postId.
        commentsView.setTrackedClickListener(ScreenName.DISCUSSION_DETAILS, ScreenElement.COMMENTS) {
            onCommunityFeedEvent(DiscussionItemCLick(postId))
        }
        sendView.setTrackedClickListener(ScreenName.DISCUSSION_DETAILS, ScreenElement.SEND) {
            onCommunityFeedEvent(SendPostClicked(postId))
        }
    }
    imgBtnMoreOptions.apply {
        // The button is hidden when there are no menu options, but its listener is still set.
        isVisible = post.menuOptions.isNotEmpty()
        setOnClickListener { anchor ->
            showPostMenu(anchor, post.menuOptions) { action ->
                onCommunityFeedEvent(PostMenuOptionsClicked(post, action))
            }
        }
    }
}

/**
 * With a non-null entityId, the icon is updated first and then onReaction receives the reaction
 * and the id. With a null id, only a toast is shown: neither the icon nor onReaction is touched.
 */
fun DiscussionPostFooterBinding.handleReaction(
    entityId: String?, reaction: Reaction?,
    onReaction: (Reaction?, String) -> Unit
) {
    entityId?.let {
        showReactionIcon(
            reaction, this.reactionImage, this.reactionText
        )
        onReaction(reaction, entityId)
    } ?: showToast(reactionImage.context)
}
