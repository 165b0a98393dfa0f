/*
 * Binds a post's creator header: the avatar, the name, the relative creation time and a follow
 * button. User actions are reported as CommunityFeedEvent values through the given callback.
 * Tapping the avatar or the name raises UserProfileClicked, and it does so only when
 * creator.userId is non-null. The follow button shows only while the creator is not followed.
 * Tapping it hides the button at once and then raises FollowClicked with the logged-in user's id
 * and the creator's id.
 */
package com.cyvira.community.presentation.ui.feed

import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.feed.FollowClicked
import com.cyvira.community.data.model.feed.UserProfileClicked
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
    onCommunityFeedEvent: (CommunityFeedEvent) -> Unit
) {
    val creator = post.metaData.creatorInfo
    // When avatarUrl is null, the image view is neither loaded nor given a listener, so a recycled
    // view keeps the image and listener of an earlier post.
    creator.avatarUrl?.let {
        imgCreatorImage.apply {
            loadImageIntoView(it, isCircular = true)
            setOnClickListener {
                creator.userId?.let { userId -> onCommunityFeedEvent(UserProfileClicked(userId)) }
            }
        }
    }

    titleText.apply {
        // A null name becomes an empty string, so the text of an earlier post does not remain.
        text = post.metaData.creatorInfo.name ?: ""
        setOnClickListener {
            creator.userId?.let { userId -> onCommunityFeedEvent(UserProfileClicked(userId)) }
        }
    }
    subtitleText.text = post.createdAt.formatRelativeTime()
    actionButton.apply {
        isVisible = true == !post.metaData.creatorInfo.isFollowed
        setTrackedClickListener(
            ScreenName.DISCUSSION_DETAILS,
            ScreenElement.FOLLOW
        ) {
            // The button is hidden before the userId check, so it disappears even when no
            // FollowClicked event is sent.
            isVisible = false
            creator.userId?.let { userId ->
                onCommunityFeedEvent(FollowClicked(UserLoginStateManager.getUserId(), userId))
            }
        }
    }
}
