package com.cyvira.community.presentation.ui.feed

import androidx.core.view.isVisible
import com.selrofen.nostra_login.ui.UiActionHandler
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenElement
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.DiscussionPostHeaderBinding
import app.feed.postcontrols.PostClickListener

fun DiscussionPostHeaderBinding.bindPostHeader(
    post: Post,
    onCommunityFeedEvent: (UiAction?) -> Unit
) {
    val creator = post.metaData.creatorInfo
    // With no avatar URL no click listener is set on the image, so a recycled view may keep the
    // listener from an earlier post.
    creator.avatarUrl?.let {
        imgCreatorImage.apply {
            loadImageIntoView(it, isCircleImage = true)
            setOnClickListener(
                PostClickListener(
                    post,
                    onCommunityFeedEvent,
                    0
                )
            )
        }
    }

    titleText.apply {
        // A null creator name shows as an empty title rather than the text "null".
        text = post.metaData.creatorInfo.name ?: ""
        setOnClickListener(
            PostClickListener(
                post,
                onCommunityFeedEvent,
                1
            )
        )
    }
    subtitleText.text = post.createdAt.formatRelativeTime()
    actionButton.apply {
        // The follow button shows only while the creator is not followed.
        isVisible = true == !post.metaData.creatorInfo.isFollowed
        setTrackedClickListener(
            ScreenName.DISCUSSION_DETAILS,
            ScreenElement.FOLLOW,
            UiActionHandler(
                this@bindPostHeader,
                post,
                onCommunityFeedEvent,
                7
            )
        )
    }
}
