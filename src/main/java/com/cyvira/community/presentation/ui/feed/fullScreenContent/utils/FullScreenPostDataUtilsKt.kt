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
import com.cyvira.community.presentation.ui.feed.showReactionIcon
import com.cyvira.community.presentation.ui.reactions.Reaction

/**
 * Binds one post into the full-screen overlay and wires every control to the given callbacks;
 * nothing is stored, so it must run again whenever the post or its expansion state changes.
 */
fun FullscreenPostDataBinding.bindPost(
    post: Post,
    isExpanded: Boolean,
    showPostDescriptionBottomSheet: () -> Unit,
    changeTextExpansionState: (Boolean) -> Unit,
    showCommentsFragment: (Post) -> Unit,
    onPostUserAction: (PostUserAction, Post) -> Unit,
    onSendPost: (Post) -> Unit,
    onReaction: (Reaction, String) -> Unit,
    onBackPressed: () -> Unit
) {
    countText.text = post.header.user.name.orEmpty()

    // Video and surface-art posts keep their description in their own payload; every other type
    // reads it from the image data, so an added type falls back to imageData.
    val description = when (post.postType) {
        PostType.POST_VIDEO -> post.content?.videoData?.descText
        PostType.SURFACE_ART_POST -> post.content?.surfaceArtImagePostData?.descText
        else -> post.content?.imageData?.descText
    }

    bindText(postText, description, isExpanded, post, true, showPostDescriptionBottomSheet, changeTextExpansionState)

    // The AI looks entry only applies to surface-art images and sends the post through the same
    // callback as the footer row.
    aiLooksContainer.isVisible = post.postType == PostType.SURFACE_ART_POST
    aiLooksContainer.setTrackedClickListener(
        RedirectionConstants.ScreenName.FULLSCREEN_POST,
        RedirectionConstants.ScreenElement.AI_LOOKS,
        onClick = { onSendPost(post) })

    imgUserImage.loadImageIntoView(
        url = post.header.user.avatarUrl,
        isCircular = true
    )

    // Without any reaction, comment or share the footer shows labels instead of counts
    val isValidCount = post.reactionCount > 0 || post.commentCount > 0 || post.shareCount > 0
    // The counts and labels below share one rule: if all three counts are zero both fields show
    // labels, otherwise both show formatted counts, even a zero one.
    showReactionIcon(post.userReaction, likesImage, txtReaction)
    titleText.text =
        if (isValidCount) post.reactionCount.formatCount(6, false)
        else ContextCompat.getString(root.context, R.string.reaction)
    dateText.text =
        if (isValidCount) post.commentCount.formatCount(6, false)
        else ContextCompat.getString(root.context, R.string.comments)
    avatarImage.setOnClickListener { onBackPressed() }
    likesView.setTrackedClickListener(
        RedirectionConstants.ScreenName.FULLSCREEN_POST,
        RedirectionConstants.ScreenElement.LIKE_TEXT,
        onClick = { bindReaction(this@bindPost, post.postId, post.userReaction ?: Reaction.None, onReaction) }
    )
    // Long press and tap do the same thing, resending the post's current reaction rather than
    // opening a picker.
    likesView.setLongPressListener {
        bindReaction(this@bindPost, post.postId, post.userReaction ?: Reaction.None, onReaction)
    }
    actionsRow.setOnClickListener { showCommentsFragment(post) }
    // footerRow is nullable, so in a layout variant without it the send action is simply not
    // wired.
    footerRow?.setTrackedClickListener(
        RedirectionConstants.ScreenName.FULLSCREEN_POST,
        RedirectionConstants.ScreenElement.SEND,
        onClick = { onSendPost(post) }
    )
    // The button is hidden when the post has no actions, but the click uses getSelfUserAction and
    // not the actions list.
    imgMoreOptions.isVisible = post.menuOptions.isNotEmpty()
    imgMoreOptions.setOnClickListener { onPostUserAction(post.getSelfUserAction().first, post) }
}

/**
 * Without a post id the reaction cannot be sent, so a toast is shown and neither the icon nor the
 * callback is touched.
 */
private fun bindReaction(
    binding: FullscreenPostDataBinding,
    key: String?,
    reaction: Reaction,
    onReaction: (Reaction, String) -> Unit
) {
    key?.let {
        showReactionIcon(reaction, binding.likesImage, binding.txtReaction)
        onReaction(reaction, it)
    } ?: showToast(binding.likesImage.context)
}
