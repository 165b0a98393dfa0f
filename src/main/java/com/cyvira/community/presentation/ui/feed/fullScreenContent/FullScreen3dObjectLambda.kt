/*
 * Provides function objects for the 3D object screen: one handles a back press, and one reacts to
 * the result that handlePostAction reports for a post action.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.cyvira.community.data.model.post.PostUserAction

// Back press: finishes with the exit transition
internal class FullScreen3dObjectLambda(
    private val activity: FullScreen3dObjectActivity
) : (OnBackPressedCallback) -> Unit {
    /**
     * The OnBackPressedCallback argument is ignored. finishAfterTransition plays the activity's
     * exit transition before closing it.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        activity.finishAfterTransition()
    }
}

// Result of a post action: refreshes the feed and shows a toast
internal class InvalidatePagingSourceCallback(
    private val activity: FullScreen3dObjectActivity
) : (PostUserAction) -> Unit {
    override fun invoke(action: PostUserAction) {
        when (action) {
            PostUserAction.SAVE_POST -> {
                activity.communityTabViewModel.invalidatePagingSource()
                Toast.makeText(activity, "Post Saved!", Toast.LENGTH_SHORT).show()
            }

            // NOT_INTERESTED shows a toast but does not invalidate the paging source, unlike
            // SAVE_POST, DELETE_POST and REPORT_POST.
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

            // Sharing was already started by the action handler, so this branch shows nothing.
            PostUserAction.SHARE_POST -> {

            }
        }
    }
}
