/*
 * Shows a short toast with a fixed string resource when called with true, and does nothing for
 * false.
 */
package com.cyvira.community.presentation.ui.postDetails

import android.widget.Toast

internal class VisibilityToast(private val fragment: PostDetailsFragmentV2) {
    suspend fun invoke(visible: Boolean) {
        if (visible) {
            // requireContext throws if the fragment is not attached when this runs.
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(2132017434),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
