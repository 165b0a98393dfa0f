/*
 * Holds the image screen's callbacks for the comments flag, for post-action results and for the
 * back press.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import android.content.res.Configuration
import android.content.pm.ActivityInfo
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.cyvira.community.data.model.post.PostUserAction

// Stores the given flag on the activity and passes it back
internal class FullScreenImageCallback (
    private val activity: FullScreenImageActivity
) : (Boolean?) -> Boolean? {
    override fun invoke(isOpening: Boolean?): Boolean? {
        // A null flag is stored as is, and the same value is returned to the caller.
        activity.canShowComments = isOpening
        return isOpening
    }
}

// Result of a post action: refreshes the feed and shows a toast
internal class CommentButtonClickCallback(
    private val activity: FullScreenImageActivity
) : (PostUserAction) -> Unit {
    /**
     * Uses the same mapping as the 3D and video screens: save, delete and report refresh the
     * feed's paging source and show a toast. Not-interested only shows a toast, and edit and share
     * do nothing here.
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
internal class BackPressedCallback(
    private val activity : FullScreenImageActivity
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // Compares the current configuration, not the requested orientation. In portrait, the
        // screen finishes right away.
        if (activity.resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
        ) {
            // Requests portrait before finishing, so the screen below is not left in landscape.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        activity.finishAfterTransition()
    }
}
