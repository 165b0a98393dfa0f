package com.cyvira.userprofilev2.quickplayvideos

import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGame
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.cyvira.common.data.quickplay.UnityRedirectionData
import com.cyvira.userprofilev2.utils.redirectToUnity

/**
 * Values other than UnityRedirectionData or CombinedLoadStates are ignored.
 */
fun QuickPlayVideosFragment.QuickPlayVideosCallback(): (Any) -> Unit = { value: Any ->
    when (value) {
        // Item Click Handler
        is UnityRedirectionData -> redirectToUnity(requireActivity(), value)
        is QuickPlayGame -> redirectToUnity(requireActivity(), value.unityRedirectionData)

        // Load State Changed Handler
        is CombinedLoadStates -> handleLoadStates(value)
    }
}

/**
 * Handles various load states (Loading, Error, NotLoading) and updates the UI accordingly.
 */
private fun QuickPlayVideosFragment.handleLoadStates(combinedLoadStates: CombinedLoadStates) {
    with(binding) {
        // Handle Video Loading State
        videosLoader.isVisible = combinedLoadStates.refresh is LoadState.Loading

        // Handle Error State
        videoErrorView.isVisible = combinedLoadStates.refresh is (LoadState.Error)

        // Handle RecyclerView Visibility
        videosRecyclerView.isVisible = !(combinedLoadStates.refresh is (LoadState.Loading) ||
                combinedLoadStates.refresh is (LoadState.Error))

        // Handle Empty State
        videoEmptyView.isVisible =
            combinedLoadStates.refresh is LoadState.NotLoading && quickPlayVideosAdapter.itemCount < 1
    }
}
