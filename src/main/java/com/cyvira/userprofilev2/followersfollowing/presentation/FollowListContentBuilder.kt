package com.cyvira.userprofilev2.followersfollowing.presentation

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel.FollowersFollowingViewModel

/**
 * [FollowListContentBuilder] builds the content structure of a LazyColumn
 * for a list of follow users (either followers or following).
 *
 * Depending on the refresh state of Paging 3's [LazyPagingItems], it adds an error item,
 * a loading item, or a header followed by the user items.
 *
 * @param pagingItems Paging state holder from Paging 3
 * @param context Context passed on to the item content
 * @param viewModel View model passed on to the item content
 * @param screenKind 0 for the followers list, any other value for the following list
 */
class FollowListContentBuilder(
    private val pagingItems: LazyPagingItems<*>, // the list to render (Paging3 state)
    private val context: Context,
    private val viewModel: FollowersFollowingViewModel,
    private val screenKind: Int
) : Function1<LazyListScope, Unit> {


    /**
     * Main builder function.
     *
     * This is the entry point of building a LazyColumn list.
     * It checks paging state directly and builds UI accordingly.
     *
     * @param scope The LazyListScope used to add items and headers
     */
    override fun invoke(scope: LazyListScope) {
        // Any screenKind other than 0 falls through to the following branch, so an unexpected
        // value renders the following list rather than failing.
        when (screenKind) {
            0 -> { // FollowersScreen
                // Define paging states for follower items
                when (pagingItems.loadState.refresh) {
                    is LoadState.Error -> buildErrorState(scope) // Show retry button
                    is LoadState.Loading -> buildLoadingState(scope) // Show loading indicator
                    is LoadState.NotLoading -> {
                        // Only NotLoading adds the header and rows; during Loading or Error the
                        // list holds a single placeholder item, so stale rows are dropped while
                        // refreshing.
                        buildFollowersItemList(scope) // Add actual items
                    }
                }

            }


            else -> { // FollowingScreen


                // Define paging states for following items
                when (pagingItems.loadState.refresh) {
                    is LoadState.Error -> buildFollowingErrorState(scope) // Show retry button
                    is LoadState.Loading -> buildFollowingLoadingState(scope) // Show loading indicator
                    is LoadState.NotLoading -> {
                        // Build UI for loaded state
                        buildFollowingItemList(scope) // Add actual items
                    }
                }


            }


        }


    }


    /**
     * Adds a pulsing shimmer loader item to indicate the list is loading.
     *
     * @param scope The LazyListScope where the shimmer is added
     */
    private fun buildLoadingState(scope: LazyListScope) {
        // Only the refresh state is checked here, so appends and prepends after the first page
        // never reach this shimmer item.
        scope.item {
            PulsingShimmerLoader()
        }
    }


    /**
     * Adds a retry button item to allow retrying the list fetch after an error.
     */
    private fun buildErrorState(scope: LazyListScope) {
        // The error item replaces the whole list; nothing else is added while refresh is in the
        // Error state.
        scope.item {
            RetryButton()
        }
    }

    /**
     * Add a simple progress indicator while initial loading is occurring.
     */
    private fun buildFollowingLoadingState(scope: LazyListScope) {


        // The fully qualified name points to this package's ProgressIndicator, so an imported
        // composable with the same name cannot be picked instead.
        scope.item {
            com.cyvira.userprofilev2.followersfollowing.presentation.ProgressIndicator()
        }
    }

    /**
     * Adds a retry button item to allow retrying the list fetch after an error.
     */
    private fun buildFollowingErrorState(scope: LazyListScope) {


        // Fully qualified so this resolves to the package's RetryButton, the same one the
        // followers branch uses.
        scope.item {
            com.cyvira.userprofilev2.followersfollowing.presentation.RetryButton()
        }
    }

    /**
     * Adds list content for a successful load state.
     *
     * This includes a header followed by one item per loaded user.
     *
     * @param scope The LazyListScope where content is added
     */
    private fun buildFollowersItemList(scope: LazyListScope) {

        // Add header separately
        scope.item {
            // The header is added even when itemCount is zero, so an empty followers result still
            // shows the header with no rows below it.
            FollowersHeaderContent(pagingItems)
        }


        // Add items only if they exist
        scope.items(
            count = pagingItems.itemCount,
            itemContent = FollowersItemsContent(
                pagingItems,
                context,
                viewModel
            )
        )


    }


    /**
     * Mirrors buildFollowersItemList, using the following header and row content; with zero items
     * only the header is added.
     */
    private fun buildFollowingItemList(scope: LazyListScope) {

        // Add header separately
        scope.item {
            // Receives the whole paging holder rather than a count, so the header can read the
            // paging state itself.
            FollowingHeaderContent(pagingItems)
        }


        // Add items only if they exist
        scope.items(
            count = pagingItems.itemCount,
            itemContent = FollowingItemsContent(
                pagingItems,
                context,
                viewModel
            )
        )


    }


}
