/*
 * Maps the refresh state of the feed's PagingData onto four views, of which at most one of
 * progress, error and empty shows at a time. Call it on every load-state change while the
 * fragment's binding exists.
 */
package com.cyvira.userprofilev2.profilefeed.presentation

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/**
 * Shows the feed's loader while the first page loads, the error view with its retry button when
 * that load fails, the empty view when it loads no posts, and the list otherwise.
 */
internal class LoadStateVisibilityUpdater(
    private val fragment: ProfileFeedFragment
) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {
        val binding = fragment.binding
        val refresh = loadStates.refresh
        val isLoading = refresh is LoadState.Loading
        val isError = refresh is LoadState.Error
        val itemCount = binding.recyclerView.adapter?.itemCount ?: 0
        // Empty needs all three: refresh finished, append reached the end, and the adapter holds
        // no items; a missing adapter counts as zero items.
        val isEmpty = refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && itemCount < 1

        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (isError) View.VISIBLE else View.GONE
        binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // The list shows only when none of the other three states applies.
        binding.recyclerView.visibility = if (isLoading || isError || isEmpty) View.GONE else View.VISIBLE
    }
}
