/*
 * Supplies quick-play assets for one character to Android Paging, fetching pages from the profile
 * repository with 1-based page numbers as keys. load turns each fetch into a Page or an Error, and
 * getRefreshKey picks the page to reload.
 */
package com.cyvira.userprofilev2.quickplayassets.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.common.NostraLogger
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class QuickPlayAssetsPagingSource(
    private val profileRepository: ProfileRepositoryImpl,
    private val characterId: String?,
) : PagingSource<Int, QuickPlayAsset>() {

    override fun getRefreshKey(state: PagingState<Int, QuickPlayAsset>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Rebuilds the anchor's own page number from a neighbour key: prevKey 2 gives 3, or,
            // when prevKey is null, nextKey 4 gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QuickPlayAsset> {
        return try {
            // The first load has no key, so it starts at page 1, and a null characterId is sent as
            // an empty string.
            val page = params.key ?: 1
            val result = profileRepository.getQuickPlayAssets(characterId ?: "", page)
            // A non-Success result and a response with null data both reach the Error branch, and
            // a failed cast is caught below.
            val data =
                if (result is Result.Success) (result.data as QuickPlayAssetsResponse).data else null

            return if (data != null) {
                val assets = data.assets
                // an empty page ends the pagination
                val nextKey = if (assets.isEmpty()) {
                    null
                } else {
                    page + 1
                }
                LoadResult.Page(
                    data = assets,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = nextKey,
                )
            } else {
                NostraLogger.debug("Pagination", "error")
                LoadResult.Error(Exception("Failed to fetch data"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
