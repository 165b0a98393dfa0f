package com.cyvira.userprofilev2.quickplayvideos.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.common.NostraLogger
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGame

/**
 * A paging source for loading a list of quick play videos.
 *
 * This class is responsible for fetching paginated video data from the profile repository
 * and providing it to the paging library. It handles both the initial load and subsequent
 * page loads.
 *
 * @property profileRepository The repository used to fetch video data
 * @property userId The ID passed to the repository when fetching videos
 */
class QuickPlayVideosPagingSource(
    private val profileRepository: ProfileRepositoryImpl,
    private val userId: String?
) : PagingSource<Int, QuickPlayGame>() {

    /**
     * Determines the key to use when refreshing the paging source.
     *
     * @param state The current paging state containing information about loaded pages
     * @return The key of the page to load first when this paging source is invalidated
     */
    override fun getRefreshKey(state: PagingState<Int, QuickPlayGame>): Int? {
        // Without an anchor position there is no refresh key, so the reload falls back to page 1
        // in load.
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own number from a neighbour key: prevKey 2 gives page 3,
            // or with no prevKey, nextKey 2 gives page 1.
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

    /**
     * Loads a page of video data from the repository.
     *
     * This method is called by the paging library when more data needs to be loaded.
     * It determines which page to load based on the requested key and fetches
     * the corresponding data from the repository.
     *
     * @param params Contains information about the load operation, including the key
     * (page number) to load
     * @return A LoadResult containing either the loaded page of data or an error
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QuickPlayGame> {
        // Any exception from the repository call or the response cast becomes a LoadResult.Error
        // instead of propagating.
        return try {
            // Determine the current page number, default to 1 if not specified
            val currentPage = params.key ?: 1

            // Use the provided userId or an empty string if null
            val id = userId ?: ""

            // Fetch the data from the repository
            val result = profileRepository.getQuickPlayVideos(id, currentPage)

            // Check if we successfully got a successful response with data
            if ((result is Result.Success<*>) &&
                (result.data as QuickPlayVideosResponse).data?.videos != null
            ) {

                // Extract the videos from the response
                val videos = (result.data as QuickPlayVideosResponse).data!!.videos

                // Return a page of data, with the next page number if we have more data
                LoadResult.Page(
                    data = videos,
                    prevKey = if (currentPage == 1) null else currentPage - 1,
                    nextKey = if (videos.isEmpty()) null else currentPage + 1
                )
            } else {
                // If we didn't get a successful response, return an error
                NostraLogger.log("Pagination", "error")
                // A non-success result or a response without a video list both end here, with one
                // generic message.
                LoadResult.Error(Exception("Failed to fetch data"))
            }
        } catch (e: Exception) {
            // Catch any exceptions and return them as an error
            LoadResult.Error(e)
        }
    }
}
