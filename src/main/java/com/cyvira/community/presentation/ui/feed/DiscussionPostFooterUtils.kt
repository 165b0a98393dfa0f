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
import app.feed.postcontrols.PostActionHandler
import app.feed.postcontrols.PostClickListener
import app.feed.postcontrols.PostFooterReactionHandler

fun DiscussionPostFooterBinding.bindPostFooter(
    onCommunityFeedEvent: (UiAction?) -> Unit,
    post: Post,
    onReaction: (Reaction, String) -> Unit
) {
    // The match ignores case, so any post type whose name contains "discussion" is labelled
    // "Replies"; every other type is labelled "Comments".
    val value = if (post.postType.name.contains("discussion", true)) "Replies" else "Comments"
    // formatCount shortens large counts, so the label may read as an abbreviated number followed
    // by the word.
    commentCountText.text = "${formatCount(post.commentCount)} $value"
    shareCountText.text = "${formatCount(post.shareCount)} Shares"
    imageViewPaidPromotion.isVisible = post.isPaidPromotion
    val reaction = post.userReaction
    showReactionIcon(
        reaction, reactionImage, reactionText
    )
    // Tap and long press on the reactions container use separate handler instances built from the
    // same post and callback.
    reactionsContainer.setTrackedClickListener(
        ScreenName.DISCUSSION_DETAILS, ScreenElement.REACTIONS, PostFooterReactionHandler(
            this, onCommunityFeedEvent, post, onReaction
        )
    )
    reactionsContainer.setLongPressListener(
        PostFooterReactionHandler(
            onCommunityFeedEvent, post, this, onReaction
        )
    )
    // All three reaction icons and the count are hidden together when there are no reactions, so
    // zero never shows as "0".
    buffReactionImageView.isVisible = post.reactionCount != 0
    ogReactionImageView.isVisible = post.reactionCount != 0
    likeReactionImageView.isVisible = post.reactionCount != 0
    txtReactionCount.isVisible = post.reactionCount != 0
    txtReactionCount.text = formatCount(post.reactionCount)

    // The reaction icons, comment count and comments view get listeners only when a comment thread
    // exists; otherwise recycled views may keep the listeners from an earlier post.
    post.commentThread?.let {
        buffReactionImageView.setOnClickListener(
            PostClickListener(
                onCommunityFeedEvent, post, 2
            )
        )
        ogReactionImageView.setOnClickListener(
            PostClickListener(
                onCommunityFeedEvent, post, 3
            )
        )
        likeReactionImageView.setOnClickListener(
            PostClickListener(
                onCommunityFeedEvent, post, 4
            )
        )

        commentCountText.setOnClickListener(
            PostClickListener(
                onCommunityFeedEvent, post, 5
            )
        )
        commentsView.setTrackedClickListener(
            ScreenName.DISCUSSION_DETAILS, ScreenElement.COMMENTS, PostActionHandler(
                onCommunityFeedEvent, post, 0
            )
        )
    }
    // Send is wired for every post, whether or not it has a comment thread.
    sendView.setTrackedClickListener(
        ScreenName.DISCUSSION_DETAILS,
        ScreenElement.SEND,
        PostActionHandler(onCommunityFeedEvent, post, 1)
    )
    imgBtnMoreOptions.apply {
        // The more-options button is hidden when the post has no actions, though its listener is
        // still set.
        isVisible = post.menuOptions.isNotEmpty()
        setOnClickListener(
            PostClickListener(
                post, onCommunityFeedEvent, 6
            )
        )
    }
}

private fun DiscussionPostFooterBinding.handleReaction(
    entityId: String?, reaction: Reaction,
    onReaction: (Reaction, String) -> Unit
) {
    // The icon changes and the callback fires only with a non-null id; a null id shows a toast and
    // reports nothing.
    entityId?.let {
        showReactionIcon(
            reaction, this.reactionImage, this.reactionText
        )
        onReaction(reaction, entityId)
    } ?: showToast(reactionImage.context)
}
