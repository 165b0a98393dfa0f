/*
 * Loads one page of an "explore more" listing for Paging. The section name picks one of three
 * ProfileRepositoryImpl calls, and the result is mapped to a page or an error. Paging calls load
 * with a null key first, then with the returned keys, and calls getRefreshKey after an
 * invalidation.
 */
package com.cyvira.userprofilev2.quickplaygames.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

/**
 * Pages (1-based) of one "explore more" section: continue playing, favourite (saved) or liked
 * games. An unknown section or an empty page ends paging.
 */
class QuickPlayGamesListingSource(
    private val profileRepository: ProfileRepositoryImpl,
    private val sectionName: String,
) : PagingSource<Int, QuickPlayGame>() {

    /**
     * Restarts near the visible item: an anchor page with prevKey 3 gives 4; the first page
     * (prevKey null, nextKey 2) gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, QuickPlayGame>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QuickPlayGame> {
        // A null key is the first load, which always asks for page 1.
        val page = params.key ?: 1
        return try {
            // Matched after uppercasing, so "liked_games" selects LIKED_GAMES; an unknown name
            // returns an empty page with both keys null, which ends paging without any request or
            // error.
            val result = when (sectionName.uppercase()) {
                QuickPlaySectionName.CONTINUE_PLAYING.name -> profileRepository.getContinuePlayingPosts(page)
                QuickPlaySectionName.FAVOURITE_GAMES.name -> profileRepository.getSavedQuickPlayPosts(page)
                QuickPlaySectionName.LIKED_GAMES.name -> profileRepository.getLikedPosts(page)
                else -> return LoadResult.Page(emptyList(), null, null)
            }
            // A page needs both Result.Success and NOSTRA_OK; anything else takes the error
            // branch.
            if (result is Result.Success && result.data.status == NostraApiStatus.NOSTRA_OK) {
                // Null data or null games become an empty list, which sets nextKey to null and
                // stops appending.
                val games = result.data.data?.games.orEmpty()
                LoadResult.Page(
                    data = games,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (games.isEmpty()) null else page + 1,
                )
            } else {
                // Only a Result.Error supplies a message; a success with another status gets the
                // fixed text.
                LoadResult.Error(Exception((result as? Result.Error)?.error?.message ?: "Failed to fetch data"))
            }
        } catch (e: Exception) {
            // Exceptions from the repository become an error state of the list.
            LoadResult.Error(e)
        }
    }
}
