package com.cyvira.community.presentation.ui.community

import android.view.View

/**
 * Click listener for confirm button.
 */
class CommunityPickerConfirmClickListener(
    private val fragment: ChangeCommunityFragmentV2
) : View.OnClickListener {

    /**
     * Handles the click event by passing the selected thread to the host activity and navigating back.
     */
    override fun onClick(view: View) {
        (fragment.activity as SelectedThreadChangeListener)
            .onSelectedThreadChanged(fragment.viewModel.selectedThread.value)
        // The host activity must implement SelectedThreadChangeListener or the cast throws
        // ClassCastException. The selection is delivered before the picker is popped.
        fragment.parentFragmentManager.popBackStack()
    }
}

/**
 * Click listener for cancel button.
 */
class CommunityPickerCancelClickListener(
    private val fragment: ChangeCommunityFragmentV2
) : View.OnClickListener {

    /** Handles the click event when the cancel button is clicked and navigates back to the previous fragment. */
    override fun onClick(view: View) {
        // Popping discards the picker without reporting any selection.
        fragment.parentFragmentManager.popBackStack()
    }
}
