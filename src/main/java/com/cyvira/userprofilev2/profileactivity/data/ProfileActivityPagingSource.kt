/*
 * Loads a user's profile activity for Paging 3 in pages numbered from 1, picking the repository
 * call by user id. A successful result with an activity list becomes a page with neighbouring
 * keys. A failed result, a missing list or any thrown exception becomes LoadResult.Error.
 * getRefreshKey finds the page to reload near the anchor position.
 */
package com.cyvira.userprofilev2.profileactivity.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class ProfileActivityPagingSource (
    private val profileRepository: ProfileRepositoryImpl,
    private val userId: String
): PagingSource<Int, ProfileActivityData>() {
    override fun getRefreshKey(state: PagingState<Int, ProfileActivityData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Derives the anchor page's own key from a neighbour: prevKey 2 gives 3, and nextKey 4
            // with no prevKey also gives 3. With neither, the result is null.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProfileActivityData> {
        // A null key, on the first load or from a null refresh key, starts at page 1.
        val page = params.key ?: 1
        return try {
            var activityResult: Result<ProfileActivityResponse>
            // An empty userId, or one for which UserLoginStateManager.isCurrentUser returns true, uses
            // fetchActivities; any other id uses the public profile endpoint.
            if (userId.isEmpty() || UserLoginStateManager.isCurrentUser(userId)) {
                activityResult = profileRepository.fetchActivities(page)
            }else{
                activityResult =  profileRepository.fetchPublicProfileActivities(userId = userId, pageNo = page)
            }
            if (activityResult is Result.Success) {
                val activities =
                    activityResult.data.data?.activities
                var nextKey: Int?
                activities?.let {
                    // An empty list sets nextKey to null, which stops further appends; page 3 with
                    // items gives nextKey 4.
                    nextKey = if (activities.isEmpty()) null else page + 1
                    // Page 1 has no prevKey, so nothing is prepended before it; page 3 gets
                    // prevKey 2.
                    return LoadResult.Page(
                        data = activityResult.data.data!!.activities,
                        prevKey = if (page != 1) page - 1 else null,
                        nextKey = nextKey,
                    )
                } ?: return LoadResult.Error(
                    Exception("Failed to fetch data")
                )
            } else return LoadResult.Error(
                Exception("Failed to fetch data")
            )
        } catch (e: Exception) {
            // An exception thrown during the repository calls is returned as an error result
            // rather than propagated.
            return LoadResult.Error(e)
        }
    }
}
