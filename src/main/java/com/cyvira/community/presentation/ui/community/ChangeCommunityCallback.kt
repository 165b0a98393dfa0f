package com.cyvira.community.presentation.ui.community

import android.widget.Toast
import androidx.activity.OnBackPressedCallback

/**
 * Callback for changing communities. Updates the view model with the new community ID.
 */
class ChangeCommunityCallback(
    private val fragment: ChangeCommunityFragmentV2
) : (String) -> Unit {

    /**
     * Invoked when the community is changed. Updates the selected thread model in the view model.
     *
     * @param communityId The ID of the new community.
     */
    override fun invoke(communityId: String) {
        fragment.viewModel.updateSelectedCommunity(communityId)
    }
}

/**
 * Back press handler that closes the app when back is pressed twice within two seconds.
 */
internal class DoubleBackToExitCallback(
    private val activity: CommunityListActivity
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        // Exit happens when the previous press was less than 2000 ms ago; for example, presses at
        // 10000 and 11500 ms exit.
        if (activity.lastBackPressedTime + 2000 > System.currentTimeMillis()) {
            activity.finishAffinity()
        } else {
            Toast.makeText(activity, "Press back again to exit", Toast.LENGTH_SHORT).show()
        }
        // Recorded on every press, so a third press after the toast restarts the two-second
        // window.
        activity.lastBackPressedTime = System.currentTimeMillis()
    }
}

/**
 * Shows the error message of a failed join and closes the bottom sheet.
 */
class JoinCommunityErrorCallback(
    private val fragment: JoinCommunityBottomSheetFragment
) : (String) -> Unit {

    override fun invoke(errorMessage: String) {
        Toast.makeText(fragment.requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
        // Dismissed after the toast so the context from requireContext is still attached.
        fragment.dismiss()
    }
}
