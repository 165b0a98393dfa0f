/*
 * Binds a post's footer row: comment and share counts, a top-comment preview, the paid-promotion
 * badge, the user's current reaction and the listeners for reacting, comments and sending. A tap
 * or long press on the reaction area first passes through checkInteractionAccess, which either
 * redirects, starts the join flow or runs the reaction action. That action goes through
 * onReactionClicked, which redraws the icon with showReactionIcon before it reports the choice
 * through onReaction. Every listener captures the post given at bind time, so binding again
 * replaces them with listeners for the new post.
 */
package com.cyvira.community.presentation.ui.feed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.extensions.setLongPressListener
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.presentation.ui.widgets.NostraTextView
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.showToast
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.feed.OpenJoinCommunityFlow
import com.cyvira.community.data.model.feed.SendPostClicked
import com.cyvira.community.data.model.feed.ShowCommentsClicked
import com.cyvira.community.data.model.feed.ShowReactionDetails
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.PostFooterBinding
import com.cyvira.community.presentation.ui.feed.widgets.popupmenu.NostraReactionMenu
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.community.util.CommunityFeedInteractionManger

fun PostFooterBinding.bindFooter(
    post: Post,
    screenName: RedirectionConstants.ScreenName,
    onCommunityFeedEvent: (CommunityFeedEvent) -> Unit,
    onReaction: (Reaction?, String) -> Unit
) {
    txtCommentsCount.text = "${formatCount(count = post.commentCount)} Comments"
    txtSharesCount.text = "${formatCount(count = post.shareCount)} Shares"
    val topComment = post.topComment
    val commentBody = topComment?.text
    // The preview shows only when the top comment has non-empty text; a null top comment or empty
    // text hides it. Both fields are still set to empty strings, so no earlier text remains.
    topCommentLayout.isVisible = !commentBody.isNullOrEmpty()
    txtTopCommentUserName.text = topComment?.creatorUserName.orEmpty()
    txtTopComment.text = commentBody.orEmpty()
    imageViewPaidPromotion.isVisible = post.isPaidPromotion
    showReactionIcon(post.userReaction, reactionImage, reactionText)
    reactionsContainer.setTrackedClickListener(
        screenName,
        RedirectionConstants.ScreenElement.REACTIONS
    ) {
        checkInteractionAccess(
            root.context,
            { onCommunityFeedEvent(OpenJoinCommunityFlow) }
        ) {
            // The tap toggle reads the bound post: with no reaction it sends NOSTRA_LIKE, and with
            // any existing reaction, even a non-like one, it sends null.
            val reaction = if (post.userReaction == null) Reaction.NOSTRA_LIKE else null
            onReactionClicked(post.postId, reaction, onReaction)
        }
    }
    reactionsContainer.setLongPressListener {
        checkInteractionAccess(
            root.context,
            { onCommunityFeedEvent(OpenJoinCommunityFlow) }
        ) {
            // The menu lists every Reaction value, and the picked one takes the same path as a
            // tap.
            showReactionMenu(reactionsContainer, Reaction.values().toList()) { reaction ->
                onReactionClicked(post.postId, reaction, onReaction)
            }
        }
    }

    // The three icons and the count show only for a non-zero reactionCount, so 0 hides all four
    // views and 1 shows them.
    buffReactionImageView.isVisible = post.reactionCount!=0
    ogReactionImageView.isVisible = post.reactionCount!=0
    likeReactionImageView.isVisible = post.reactionCount!=0
    txtReactionCount.isVisible = post.reactionCount!=0
    txtReactionCount.text=formatCount(post.reactionCount)

    // These listeners need a post id; when postId is null, this call sets none of them.
    post.postId?.let { postId ->
        // Tapping the reaction icons opens the list of who reacted.
        buffReactionImageView.setOnClickListener {
            onCommunityFeedEvent(ShowReactionDetails(postId))
        }
        ogReactionImageView.setOnClickListener {
            onCommunityFeedEvent(ShowReactionDetails(postId))
        }
        likeReactionImageView.setOnClickListener {
            onCommunityFeedEvent(ShowReactionDetails(postId))
        }
        // The count text, the comments view and the top-comment preview all emit
        // ShowCommentsClicked, but only commentsView goes through the tracked listener.
        txtCommentsCount.setOnClickListener {
            onCommunityFeedEvent(ShowCommentsClicked(postId))
        }

        commentsView.setTrackedClickListener(
            screenName,
            RedirectionConstants.ScreenElement.COMMENTS
        ) {
            onCommunityFeedEvent(ShowCommentsClicked(postId))
        }
        topCommentLayout.setOnClickListener {
            onCommunityFeedEvent(ShowCommentsClicked(postId))
        }
        sendView.setTrackedClickListener(
            screenName,
            RedirectionConstants.ScreenElement.SEND
        ) {
            onCommunityFeedEvent(SendPostClicked(postId))
        }
    }

}

/**
 * Runs at most one outcome, chosen by the ordinal of the access status, so reordering that
 * status's constants changes which branch runs. The callbacks' return values are ignored.
 */
fun checkInteractionAccess(context: Context, onUnJoinedCommunity: () -> Any?, onValidInteraction: () -> Any?) {
    // Access states in declaration order: sign-in required, community not joined, allowed
    when (CommunityFeedInteractionManger.getUserAccessStatus().ordinal) {
        0 -> {
            // Neither callback runs in this branch.
            NostraRedirectionManager.delegateRedirect(context,null)
        }
        1 -> onUnJoinedCommunity.invoke()
        2 -> onValidInteraction.invoke()
        else -> throw NoWhenBranchMatchedException()
    }
}


// Handle reaction selection
fun PostFooterBinding.onReactionClicked(
    reactionId: String?,
    reaction: Reaction?,
    onReaction: (Reaction?, String) -> Unit
) {
    // A null id skips both the icon change and the callback, and shows only the toast.
    reactionId?.let {
        // The icon updates before the callback runs, so the view shows the choice whatever
        // onReaction then does.
        showReactionIcon(reaction, reactionImage, reactionText)
        onReaction.invoke(reaction, it)
    } ?: run {
        showToast(reactionImage.context)
    }
}


// Show appropriate reaction icon, chosen by the reaction's declaration order
fun showReactionIcon(reaction: Reaction?, imageView: ImageView, textView: NostraTextView) {
    // Picks a drawable and label resource pair by ordinal: null and ordinal 0 share a label but
    // use different drawables. A Reaction with an ordinal above 3 reaches the else branch and
    // throws.
    val (resId, labelId) = when (reaction?.ordinal) {
        null -> 2131231234 to 2132017538
        0 -> 2131231191 to 2132017538
        1 -> 2131231223 to 2132017779
        2 -> 2131231123 to 2132017236
        3 -> 2131231224 to 2132017783
        else -> throw NoWhenBranchMatchedException()
    }
    // The drawable id is recorded as the view's tag as well as set as its background.
    imageView.tag = resId
    imageView.setBackgroundResource(resId)
    // The label is resolved with the application from NostraAppProvider, not the view's context;
    // the cast throws ClassCastException if that application is another type.
    textView.text = ContextCompat.getString(
        NostraAppProvider.getApp() as NostraApplication,
        labelId
    )
}

// Show reaction menu
fun showReactionMenu(
    anchorView: View,
    reactions: List<Reaction>,
    onReactionSelected: (Reaction) -> Unit
) {
    val reactionMenu = NostraReactionMenu(
        anchorView,
        reactions,
        { reaction ->
            onReactionSelected(reaction)
        }
    )
    // PopupWindow offsets are in pixels: with Gravity.END, -100 moves the popup left and -250
    // lifts it above the anchor's bottom edge.
    reactionMenu.popupWindow.showAsDropDown(anchorView, -100, -250, Gravity.END )
}
