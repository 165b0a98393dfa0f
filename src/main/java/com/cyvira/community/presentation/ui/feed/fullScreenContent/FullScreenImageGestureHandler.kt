/*
 * Drives the full-screen image: swipe-to-dismiss, the background fade while dragging, post-menu
 * actions and reactions. During a drag, OnTranslationChangeCallback fades the background. On
 * release, GestureActionCallback either animates the image off-screen and closes it, or snaps it
 * back. The post handler follows the same order as the 3D screen: screen-local work first, then
 * handlePostAction, with the result going to CommentButtonClickCallback. Reactions check the
 * stored guest-login flag first.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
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

// Swipe release: dismisses the image past the thresholds, otherwise snaps it back
internal class GestureActionCallback(
    private val activity: FullScreenImageActivity
) : (Float, Float) -> Unit {
    override fun invoke(deltaY: Float, velocityY: Float) {
        // Dismisses when either threshold is passed. For example, deltaY -250 dismisses upward,
        // and deltaY 100 with velocityY 1500 also dismisses. deltaY 100 with velocityY 800 snaps
        // back.
        if (abs(deltaY) > 200 || abs(velocityY) > 1200) {
            activity.binding.background.animate().alpha(0f).setDuration(150).start()

            // sign(deltaY) times the root height moves the image fully off-screen in the drag
            // direction. With deltaY 0 and a high velocity, the offset is 0, yet the close still
            // runs after 150 ms. The isFinishing check stops a second back press if the activity
            // is already closing.
            activity.binding.fullScreenImageView.animate()
                .translationY(sign(deltaY) * activity.binding.root.height)
                .setDuration(150)
                .withEndAction { if (!activity.isFinishing) activity.onBackPressedDispatcher.onBackPressed() }.start()
        } else {
            // Snapping back uses a longer, 200 ms animation and restores full background opacity.
            activity.binding.fullScreenImageView.animate().translationY(0f).setDuration(200).start()
            activity.binding.background.animate().alpha(1f).setDuration(200).start()
        }
    }
}

// Fades the background while the image is dragged
internal class OnTranslationChangeCallback(
    private val activity: FullScreenImageActivity
) : (Float, Float) -> Unit {
    override fun invoke(translationY: Float, progress: Float) {
        // Alpha falls linearly but never below 0.1. Progress 0 gives 1, 0.5 gives 0.55 and 1 gives
        // 0.1; translationY is not used.
        activity.binding.background.alpha = 1f - progress * 0.9f
    }
}

internal class FullScreenImageGestureHandler(
    private val activity: FullScreenImageActivity
) : (Post, PostUserAction) -> Unit {
    override fun invoke(post: Post, action: PostUserAction) {
        if (UserLoginStateManager.isLoggedIn()) {
            when (action) {
                PostUserAction.EDIT_POST -> {
                    NostraRedirectionManager.openEditPost(
                        activity,
                        NostraRedirectionDataModel(
                            RedirectionConstants.ScreenName.EDIT_POST,
                            ObjectSerializer.json.encodeToString(Post.serializer(), post)
                        )
                    )
                }

                PostUserAction.REPORT_POST -> {
                    val postId = post.postId
                    if (postId != null) {
                        val communityId = post.metaData.communityId
                        if (communityId != null) {
                            val fragment = ReportContentBottomSheetFragment.newInstance(postId, communityId)
                            fragment.show(
                                activity.supportFragmentManager,
                                ReportContentBottomSheetFragment.TAG
                            )
                        } else {
                            showToast(activity)
                        }
                    } else {
                        showToast(activity)
                    }
                }

                PostUserAction.SHARE_POST -> {
                    post.sharePost(activity)
                }

                else -> {

                }
            }

            // Runs for every action once the when block is done, with the same post and action.
            activity.communityTabViewModel.handlePostAction(
                post,
                action,
                CommentButtonClickCallback(activity)
            )
        } else {
            NostraRedirectionManager.delegateRedirect(activity, null)

        }
    }
}

internal class AddReactionImage(
    private val activity: FullScreenImageActivity
) : (Reaction?, String) -> Unit {
    override fun invoke(selectedEmoji: Reaction?, postId: String) {
        // Guests are sent to the redirect flow instead of reacting. Logged-in non-guests reach
        // addReaction.
        if (LoginPreference.getBoolean(NostraSharedPreferences.getLoginPreference(), "is_guest_login")) {
            NostraRedirectionManager.delegateRedirect(activity, null)
        } else {
            activity.reactionsViewModel.addReaction(selectedEmoji, postId)
        }
    }
}
