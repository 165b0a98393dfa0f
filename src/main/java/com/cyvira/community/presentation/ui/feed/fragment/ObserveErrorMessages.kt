/*
 * Shows each error event from the view model as a short toast while the view is at least STARTED,
 * choosing the text by the event's position in its enum.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyvira.community.R
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CommunityTabFragmentV2.observeErrorMessages() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.errorEventsFlow.collectLatest { errorType ->
            // Messages are picked by the declaration order of the error type
            val errorMsg = when (errorType.ordinal) {
                // Reordering or adding constants in the error type changes which text appears, and
                // any ordinal above 5 throws out of the collector.
                0 -> getString(R.string.failed_create_post)
                1 -> getString(R.string.failed_delete_post)
                2 -> getString(R.string.error_failed_to_initialize_english)
                3 -> getString(R.string.error_general)
                4 -> getString(R.string.error_location_not_supported)
                5 -> getString(R.string.error_believe_poll)
                else -> throw NoWhenBranchMatchedException()
            }
            Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
        }
    }
}
