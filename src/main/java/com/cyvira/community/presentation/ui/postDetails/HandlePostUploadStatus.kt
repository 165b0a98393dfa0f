/*
 * Drives the upload banner on the post details screen from a PostUploadStatus. Each status sets
 * the visibility or content of the banner's layout, icon, text and progress views. Every branch
 * except NONE writes all four views, so moving from one state to another leaves no stale spinner
 * or icon behind.
 */
package com.cyvira.community.presentation.ui.postDetails

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvira.community.R
import com.cyvira.community.presentation.ui.feed.fragment.PostUploadStatus

internal fun PostDetailsFragmentV2.handlePostUploadStatus(status: PostUploadStatus) {

    when (status) {
        /** Hides the upload indicator */
        PostUploadStatus.NONE -> {
            // Only the container is hidden here. Its children keep whatever state the previous
            // status gave them until the next visible status resets them.
            binding.uploadStatusLayout.visibility = View.GONE
        }

        /** Shows the progress bar and the uploading message */
        PostUploadStatus.LOADING -> {
            binding.uploadStatusLayout.visibility = View.VISIBLE
            binding.uploadStatusIcon.visibility = View.GONE
            binding.uploadStatusText.text = requireContext().getString(R.string.post_upload_status_uploading)
            binding.uploadStatusProgress.visibility = View.VISIBLE
        }

        /** Shows a check mark and the success message */
        PostUploadStatus.SUCCESS -> {
            binding.uploadStatusLayout.visibility = View.VISIBLE
            binding.uploadStatusIcon.visibility = View.VISIBLE
            binding.uploadStatusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_baseline_check_24
                )
            )
            // SRC_IN tints only the opaque pixels of the check drawable, so the icon shows in the
            // green colour whatever its own colours are.
            binding.uploadStatusIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.av_sport_green
                ), PorterDuff.Mode.SRC_IN
            )
            binding.uploadStatusText.text = requireContext().getString(R.string.post_upload_status_success)
            binding.uploadStatusProgress.visibility = View.GONE
        }

        /** Shows an error icon and the error message */
        is PostUploadStatus.ERROR -> {
            binding.uploadStatusLayout.visibility = View.VISIBLE
            binding.uploadStatusIcon.visibility = View.VISIBLE
            binding.uploadStatusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_cancel_black_24dp
                )
            )
            binding.uploadStatusIcon.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.av_red_500),
                PorterDuff.Mode.SRC_IN
            )
            // Unlike the other states, this text comes from the status's own message instead of a
            // string resource.
            binding.uploadStatusText.text = status.message.toString()
            binding.uploadStatusProgress.visibility = View.GONE
        }
    }
}
