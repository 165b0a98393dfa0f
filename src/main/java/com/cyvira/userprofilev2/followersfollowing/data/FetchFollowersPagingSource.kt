/*
 * Feeds a Paging 3 list with the followers of userId, calling the repository once per page number.
 * load turns each response into a page with neighbouring keys, or into an error. getRefreshKey
 * picks the page to restart from after an invalidation.
 */
package com.cyvira.userprofilev2.followersfollowing.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

/**
 * Pages (1-based) of the followers list of a user; the last page is the one whose number reaches
 * totalPages, or an empty one.
 */
class FetchFollowersPagingSource(
    private val profileRepository: ProfileRepositoryImpl,
    private val userId: String?,
) : PagingSource<Int, FollowerData>() {

    override fun getRefreshKey(state: PagingState<Int, FollowerData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Gives the anchor page's own number: with prevKey 2 this is 3, and on page 1 (prevKey
            // null, nextKey 2) it is 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FollowerData> {
        val page = params.key ?: 1
        return try {
            val result = profileRepository.fetchFollowers(userId, page)
            if (result is Result.Success && result.data.status == NostraApiStatus.NOSTRA_OK) {
                val pageData = result.data.data
                val items = pageData?.followerData.orEmpty()
                val totalPages = pageData?.totalPages
                // With totalPages 3, page 2 gets nextKey 3 and page 3 gets null; when totalPages
                // is absent, only an empty page stops paging.
                val isLast = items.isEmpty() || (totalPages != null && page >= totalPages)
                LoadResult.Page(
                    data = items,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (isLast) null else page + 1,
                )
            } else {
                // A success whose status is not OK is not a Result.Error, so it gets the fallback
                // message.
                LoadResult.Error(Exception((result as? Result.Error)?.error?.message ?: "Failed to fetch data"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
