/*
 * Binds a post's header: creator avatar and name, thread title, relative time, verified badge,
 * follow button and overflow menu. Taps on the avatar or the name emit UserProfileClicked only
 * when the creator has a userId. showPostMenu turns each PostUserAction into its NostraMenuItem
 * for the popup and turns the picked item back, so callers deal only in PostUserAction.
 */
package com.cyvira.community.presentation.ui.feed

import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.post.NostraMenuItem
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.feed.FollowClicked
import com.cyvira.community.data.model.feed.PostMenuOptionsClicked
import com.cyvira.community.data.model.feed.UserProfileClicked
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostUserAction
import com.cyvira.community.databinding.PostHeaderBinding
import com.cyvira.community.presentation.ui.feed.widgets.popupmenu.NostraPopupMenu

/**
 * Binds header text and listeners. The avatar listener is set only when an avatar exists;
 * otherwise the avatar image and listener are cleared.
 */
fun PostHeaderBinding.bindHeader(
    post: Post,
    onCommunityFeedEvent: (CommunityFeedEvent) -> Unit,
    screenName: RedirectionConstants.ScreenName
) {
    // The nested scopes let avatarUrl, userId and name come from creatorInfo and threadTitle from
    // metaData.
    with(post.metaData) {
        with(creatorInfo) {
            avatarUrl?.let {
                imgCreatorImage.loadImageIntoView(it, isCircular = true)
                imgCreatorImage.setOnClickListener {
                    // userId is read at tap time, and a null id makes the tap do nothing.
                    userId?.let { id -> onCommunityFeedEvent(UserProfileClicked(id)) }
                }
            } ?: run {
                imgCreatorImage.setImageDrawable(null)
                imgCreatorImage.setOnClickListener(null)
            }
            txtCreatorName.text = name.orEmpty()
            txtCreatorName.setOnClickListener {
                userId?.let { id -> onCommunityFeedEvent(UserProfileClicked(id)) }
            }
        }
        txtThreadTitle.text = threadTitle.orEmpty()
    }

    txtPostTime.text = post.createdAt.formatRelativeTime()
    imgVerified.isVisible = post.metaData.creatorInfo.isVerified
    // Follow shows only for creators not yet followed.
    btnFollow.isVisible = !post.metaData.creatorInfo.isFollowed
    btnFollow.setTrackedClickListener(
        screenName,
        RedirectionConstants.ScreenElement.FOLLOW
    ) {
        // The button hides before the event is built, so it disappears even when creatorId is null
        // and no event is sent. The current user's id goes first and the creator's id second.
        btnFollow.isVisible = false
        post.metaData.creatorInfo.userId?.let { creatorId ->
            onCommunityFeedEvent(FollowClicked(UserLoginStateManager.getUserId(), creatorId))
        }
    }
    // The button hides when there are no options, but its listener is set either way.
    imgBtnMoreOptions.isVisible = post.menuOptions.isNotEmpty()
    imgBtnMoreOptions.setOnClickListener { anchor ->
        showPostMenu(anchor, post.menuOptions) { action ->
            onCommunityFeedEvent(PostMenuOptionsClicked(post, action))
        }
    }

}

// Show popup menu
fun showPostMenu(
    anchorView: View,
    userActionsAllowed: List<PostUserAction>,
    postUserAction: (PostUserAction) -> Unit
) {
    // Both mappings are exhaustive when expressions with no else, so adding a constant to either
    // type breaks compilation until it is mapped.
    NostraPopupMenu(anchorView, ArrayList(userActionsAllowed.map { action ->
        when (action) {
            PostUserAction.SAVE_POST -> NostraMenuItem.SAVE_POST
            PostUserAction.DELETE_POST -> NostraMenuItem.DELETE_POST
            PostUserAction.SHARE_POST ->  NostraMenuItem.SHARE_POST
            PostUserAction.EDIT_POST -> NostraMenuItem.EDIT_POST
            PostUserAction.NOT_INTERESTED -> NostraMenuItem.NOT_INTERESTED
            PostUserAction.REPORT_POST -> NostraMenuItem.REPORT_POST
        }
    }), { item ->
        postUserAction.invoke(
            when (item) {
                NostraMenuItem.SAVE_POST -> PostUserAction.SAVE_POST
                NostraMenuItem.DELETE_POST -> PostUserAction.DELETE_POST
                NostraMenuItem.SHARE_POST -> PostUserAction.SHARE_POST
                NostraMenuItem.EDIT_POST -> PostUserAction.EDIT_POST
                NostraMenuItem.NOT_INTERESTED -> PostUserAction.NOT_INTERESTED
                NostraMenuItem.REPORT_POST -> PostUserAction.REPORT_POST
            }
        )
    }).popupWindow.let {
        // A -300 pixel x offset with Gravity.END moves the menu left from the anchor's end edge.
        it.showAsDropDown(
            anchorView,
            -300,
            0,
            Gravity.END
        )
    }
}
