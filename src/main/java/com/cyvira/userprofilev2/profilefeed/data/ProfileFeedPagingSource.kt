/*
 * Loads one page of a profile's posts for Paging through ProfileRepositoryImpl, keyed by page
 * number. Paging calls load with a null key first, then with the prevKey or nextKey it returned,
 * and calls getRefreshKey to choose where to restart after an invalidation.
 */
package com.cyvira.userprofilev2.profilefeed.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.community.data.model.post.Post
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profilefeed.presentation.viewmodel.ProfileFeedViewModel
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

/**
 * Pages (1-based) of the posts of one profile. An empty page ends paging. The source registers
 * itself with the view model, so a deleted post can invalidate it.
 */
class ProfileFeedPagingSource(
    private val profileRepository: ProfileRepositoryImpl,
    private val profileUserId: String,
    vm: ProfileFeedViewModel? = null,
) : PagingSource<Int, Post>() {

    /**
     * Runs at construction, so the view model always holds the newest source; earlier sources are
     * dropped from it.
     */
    init {
        vm?.pagingSource = this
    }

    /**
     * Restarts near what the user was viewing: an anchor page with prevKey 2 gives 3; the first
     * page (prevKey null, nextKey 2) gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Post>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Post> {
        // A null key is the first load, which always asks for page 1.
        val page = params.key ?: 1
        return try {
            val result = profileRepository.fetchProfilePosts(profileUserId, page)
            // A page needs both a Result.Success and NOSTRA_OK; a success with another status
            // takes the error branch.
            if (result is Result.Success && result.data.status == NostraApiStatus.NOSTRA_OK) {
                // Null data or null posts become an empty list, which then sets nextKey to null
                // and stops appending.
                val posts = result.data.data?.posts.orEmpty()
                LoadResult.Page(
                    data = posts,
                    prevKey = if (page != 1) page - 1 else null,
                    nextKey = if (posts.isEmpty()) null else page + 1,
                )
            } else {
                // Only a Result.Error carries a message; a success with a non-OK status always
                // gets the fixed text.
                LoadResult.Error(Exception((result as? Result.Error)?.error?.message ?: "Failed to fetch data"))
            }
        } catch (e: Exception) {
            // Thrown exceptions become an error state of the list rather than crashing the
            // collector.
            LoadResult.Error(e)
        }
    }
}
