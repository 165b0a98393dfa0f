/*
 * Maps a paging adapter's combined load states onto which of the listing fragment's loader, error,
 * list and empty views are visible.
 */
package com.cyvira.userprofilev2.quickplaygames.presentation

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/** Toggles the loader, error, list and empty views from the adapter's load states. */
internal class ListingCallback(
    private val fragment: QuickPlayGamesListingFragment
) : (CombinedLoadStates) -> Unit {

    /**
     * Reaches binding and the adapter through the fragment, so both of those lateinit fields must
     * already be set.
     */
    override fun invoke(loadStates: CombinedLoadStates) = with(fragment) {

        with(binding) {
            gamesListingLoader.isVisible = loadStates.refresh is LoadState.Loading
            gamesListingErrorView.isVisible = loadStates.refresh is LoadState.Error
            recyclerViewGamesListing.isVisible =
                !(loadStates.refresh is LoadState.Loading && loadStates.refresh is LoadState.Error)
            // Shown only after a finished refresh that left zero items.
            gamesListingEmptyView.isVisible =
                loadStates.refresh is LoadState.NotLoading && quickPlayGamesListingAdapter.itemCount < 1
        }
    }
}
