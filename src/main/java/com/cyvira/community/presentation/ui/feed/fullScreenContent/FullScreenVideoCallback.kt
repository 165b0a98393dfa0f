/*
 * Holds the video screen's callbacks for the comments flag, for post-action results and for the
 * back press. They mirror the image screen's versions but write to FullScreenVideoActivity.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import android.content.res.Configuration
import android.content.pm.ActivityInfo
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.cyvira.community.data.model.post.PostUserAction

// Stores the given flag on the activity and passes it back
internal class FullscreenTransitionCallback(
    private val activity: FullScreenVideoActivity
) : (Boolean?) -> Boolean? {
    override fun invoke(isOpening: Boolean?): Boolean? {
        // Stores the flag, null included, in commentsEnabled and hands the same value back.
        activity.commentsEnabled = isOpening
        return isOpening
    }
}

// Result of a post action: refreshes the feed and shows a toast
internal class HandlePostActionCallback(
    private val activity: FullScreenVideoActivity
) : (PostUserAction) -> Unit {
    /**
     * Only save, delete and report refresh the paging source. Not-interested only shows a toast,
     * and edit and share show nothing.
     */
    override fun invoke(action: PostUserAction) {
        when (action) {
            PostUserAction.SAVE_POST -> {
                activity.communityTabViewModel.invalidatePagingSource()
                Toast.makeText(activity, "Post Saved!", Toast.LENGTH_SHORT).show()
            }

            PostUserAction.NOT_INTERESTED -> {
                Toast.makeText(activity, "Post Removed from your feed!", Toast.LENGTH_SHORT).show()
            }

            PostUserAction.EDIT_POST -> {
                // Handled in main handler
            }

            PostUserAction.DELETE_POST -> {
                activity.communityTabViewModel.invalidatePagingSource()
                Toast.makeText(activity, "Post Deleted!", Toast.LENGTH_SHORT).show()
            }

            PostUserAction.REPORT_POST -> {
                activity.communityTabViewModel.invalidatePagingSource()
                Toast.makeText(activity, "Post Reported!", Toast.LENGTH_SHORT).show()
            }
            PostUserAction.SHARE_POST -> {

            }
        }
    }
}

// Back press: returns to portrait first, then finishes with the exit transition
internal class VideoBackPressedCallback(
    private val activity: FullScreenVideoActivity
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // A landscape video is returned to portrait before finishing. In portrait, the screen
        // finishes directly.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        activity.finishAfterTransition()
    }
}
