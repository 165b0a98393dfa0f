/*
 * Handles user input for a post shown in FullScreenVideoActivity: menu actions, reaction picks and
 * drag-to-dismiss. For a logged-in user, onAction runs a local step for edit, report or share,
 * then passes every action to communityTabViewModel.handlePostAction. A logged-out user is sent to
 * delegateRedirect instead. The two drag methods share the activity's alphaView overlay and
 * postVideoPlayerView: progress dims the overlay, and the drag end either slides both away and
 * finishes the activity or restores them.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.showToast
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostUserAction
import com.cyvira.community.data.model.post.sharePost
import com.cyvira.community.presentation.ui.feed.fragment.reportcontent.ReportContentBottomSheetFragment
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.network.utils.ObjectSerializer
import kotlin.math.abs
import kotlin.math.sign

/**
 * Keeps no state of its own; each method reads or drives the views and view models of the given
 * activity.
 */
class NotificationsListItemsBuilder(val activity: FullScreenVideoActivity) {
    fun onAction(post: Post, action: PostUserAction) {
        if (UserLoginStateManager.isLoggedIn()) {
            activity.apply {
                when (action) {
                    PostUserAction.EDIT_POST -> {
                        NostraRedirectionManager.openEditPost(
                            this,
                            NostraRedirectionDataModel(
                                screenName = RedirectionConstants.ScreenName.EDIT_POST,
                                data = ObjectSerializer.serialize(
                                    Post.serializer(),
                                    post
                                )
                            )
                        )
                    }

                    PostUserAction.REPORT_POST -> {
                        // Reporting needs both ids. If either is null, a toast is shown instead of
                        // the sheet, but the action still reaches handlePostAction below.
                        if (post.metaData.communityId != null && post.postId != null) {
                            ReportContentBottomSheetFragment.newInstance(post.postId, post.metaData.communityId).show(
                                supportFragmentManager,
                                ReportContentBottomSheetFragment.TAG
                            )
                        } else showToast(activity)
                    }

                    PostUserAction.SHARE_POST -> {
                        post.sharePost(activity)
                    }

                    else -> {}
                }
                // Runs for every action, including edit, report and share, after the local step
                // above.
                communityTabViewModel.handlePostAction(post, action, HandlePostActionCallback(activity))
            }
        } else {
            // User is not logged in, redirects
            NostraRedirectionManager.delegateRedirect(activity, null)
        }
    }

    fun onReactionSelected(
        reaction: Reaction?,
        postId: String
    ) {
        // Add the new selected reaction
        activity.reactionsViewModel.addReaction(reaction, postId)
    }

    /**
     * Progress 0 keeps alpha at 1 and progress 1 gives 0.1, so the overlay stays faintly visible
     * while dragging; progress 0.5 gives 0.55.
     */
    fun onDragProgress(translationY: Float, progress: Float) {
        // Fade the overlay as the content is dragged
        activity.binding.alphaView.alpha = 1f - (progress * 0.9f)
    }

    fun onDragEnd(translationY: Float, velocityY: Float) {
        // Either distance or speed is enough: a 150 drag flung at 1500 dismisses, while a slow 150
        // drag snaps back.
        val shouldDismiss = abs(translationY) > 200f || abs(velocityY) > 1200f

        if (shouldDismiss) {
            // Dismiss: fade out the overlay and slide the content out in the drag direction
            activity.binding.alphaView.animate().alpha(0f).setDuration(150).start()

            // sign gives -1 or 1, so the player leaves up or down by the full root height, and
            // finish runs only when this slide ends. If speed alone triggered dismissal at
            // translationY 0, sign gives 0 and the player stays put while the activity finishes.
            activity.binding.postVideoPlayerView.animate()
                .translationY(sign(translationY) * activity.binding.root.height)
                .setDuration(150)
                .withEndAction { activity.finish() }
                .start()
        } else {
            // Snap back to original position
            activity.binding.postVideoPlayerView.animate()
                .translationY(0f)
                .setDuration(200)
                .start()

            // Restore overlay
            activity.binding.alphaView.animate().alpha(1f).setDuration(200).start()
        }
    }
}
