/*
 * Fills the fullscreen post overlay from a Post and wires its taps to the caller's callbacks.
 * bindPost sets the creator name, the description for the post's type, the avatar and the footer
 * counts, then attaches listeners that only call the passed lambdas, except reaction taps, which
 * first change post.userReaction in place. Both reaction paths then go through bindReaction, which
 * redraws the like icon and reports the new reaction keyed by postId.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent.utils

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cyvira.common.extensions.setLongPressListener
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.common.utils.showToast
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostType
import com.cyvira.community.data.model.post.PostUserAction
import com.cyvira.community.databinding.FullscreenPostDataBinding
import com.cyvira.community.presentation.ui.feed.bindText
import com.cyvira.community.presentation.ui.feed.showPostMenu
import com.cyvira.community.presentation.ui.feed.showReactionMenu
import com.cyvira.community.presentation.ui.feed.showReactionIcon
import com.cyvira.community.presentation.ui.reactions.Reaction

/**
 * The listeners capture this post instance, so every tap reads and writes its current
 * userReaction, not a copy taken at bind time.
 */
fun FullscreenPostDataBinding.bindPost(
    post: Post,
    isExpanded: Boolean,
    showPostDescriptionBottomSheet: () -> Unit,
    changeTextExpansionState: (Boolean) -> Unit,
    showCommentsFragment: (Post) -> Unit,
    onPostUserAction: (PostUserAction, Post) -> Unit,
    onSendPost: (Post) -> Unit,
    onReaction: (Reaction?, String) -> Unit,
    onBackPressed: () -> Unit
) {
    countText.text = post.metaData.creatorInfo.name.orEmpty()

    // Video, 3D and surface-art posts keep their description in their own payload; every other
    // type reads it from the image data, so an added type falls back to imageData.
    val description = when (post.postType) {
        PostType.VIDEO, PostType.POST_VIDEO -> post.content?.videoData?.descText
        PostType.POST_3D_OBJECT -> post.content?.object3dData?.descText
        PostType.QUICKPLAY_POST_3D_OBJECT -> post.content?.quickplayObject3dData?.descText
        PostType.SURFACE_ART_POST -> post.content?.surfaceArtImagePostData?.descText
        else -> post.content?.imageData?.descText
    }

    // Because of the safe call, a binding whose viewPostText is null shows no description;
    // otherwise the expanded state and both callbacks are passed on to bindText.
    viewPostText?.bindText(description, isExpanded, post, true, showPostDescriptionBottomSheet, changeTextExpansionState)

    // Only surface-art posts show mediaLayout, and a tap on it sends the post through the same
    // onSendPost as footerRow.
    mediaLayout.isVisible = post.postType == PostType.SURFACE_ART_POST
    mediaLayout.setTrackedClickListener(
        RedirectionConstants.ScreenName.FULLSCREEN_POST,
        RedirectionConstants.ScreenElement.AI_LOOKS,
        onClick = { onSendPost(post) })

    avatarImage.loadImageIntoView(
        url = post.metaData.creatorInfo.avatarUrl,
        isCircular = true
    )

    // Without any reaction, comment or share the footer shows labels instead of counts
    val isValidCount = post.reactionCount > 0 || post.commentCount > 0 || post.shareCount > 0
    showReactionIcon(post.userReaction, likeIcon, subtitleText)
    // For example, 0 reactions and 3 comments make isValidCount true, so titleText shows the
    // formatted 0 rather than the reaction label, and dateText shows the formatted 3.
    titleText.text =
        if (isValidCount) formatCount(post.reactionCount, false)
        else ContextCompat.getString(root.context, R.string.reaction)
    dateText.text =
        if (isValidCount) formatCount(post.commentCount, false)
        else ContextCompat.getString(root.context, R.string.comments)
    // Tapping statusBarPadding acts as the back action.
    statusBarPadding.setOnClickListener { onBackPressed() }
    tagsRow.setTrackedClickListener(
        RedirectionConstants.ScreenName.FULLSCREEN_POST,
        RedirectionConstants.ScreenElement.LIKE_TEXT,
        onClick = {
            // A tap toggles the like: no reaction becomes a like, any reaction is cleared.
            post.userReaction = if (post.userReaction == null) Reaction.NOSTRA_LIKE else null
            bindReaction(this@bindPost, post.postId, post.userReaction, onReaction)
        }
    )
    // A long press opens the reaction picker; picking the current reaction again clears it.
    tagsRow.setLongPressListener { anchor ->
        showReactionMenu(anchor, Reaction.entries) { reaction ->
            post.userReaction = if (post.userReaction == reaction) null else reaction
            bindReaction(this@bindPost, post.postId, post.userReaction, onReaction)
        }
    }
    // A tap on actionsRow hands the post to the comments screen.
    actionsRow.setOnClickListener { showCommentsFragment(post) }
    footerRow?.setTrackedClickListener(
        RedirectionConstants.ScreenName.FULLSCREEN_POST,
        RedirectionConstants.ScreenElement.SEND,
        onClick = { onSendPost(post) }
    )
    // The button is hidden when the post has no actions; a tap opens the menu of the post's actions.
    shareIcon.isVisible = post.menuOptions.isNotEmpty()
    shareIcon.setOnClickListener { anchor ->
        showPostMenu(anchor, post.menuOptions) { action -> onPostUserAction(action, post) }
    }
}

/**
 * Only with a non-null key does it redraw likeIcon and subtitleText and call onReaction with that
 * key; with a null key it only shows a toast. Callers in bindPost have already stored the new
 * reaction on the post, so a null postId leaves post.userReaction changed while the icon and
 * callback are skipped.
 */
fun bindReaction(
    binding: FullscreenPostDataBinding,
    key: String?,
    reaction: Reaction?,
    onReaction: (Reaction?, String) -> Unit
) {
    key?.let {
        showReactionIcon(reaction, binding.likeIcon, binding.subtitleText)
        onReaction(reaction, it)
    } ?: showToast(binding.likeIcon.context)
}
