/*
 * Supplies the Paging library with pages of replies to one comment, numbered from 1 and fetched
 * through the repository's getReplies. load turns a successful, non-null reply list into a page
 * with neighbour keys and any other outcome into an error result. getRefreshKey picks the page to
 * reload around the anchor position.
 */
package com.cyvira.community.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.common.NostraLogger
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.network.Result

class RepliesPagingSource(
    private val communityRepository: CommunityRepositoryImpl,
    private val commentId: String
) : PagingSource<Int, UserComment>() {
    /**
     * Recovers the anchor page's own number from its neighbours: prevKey 2 gives 3, or with no
     * prevKey, nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, UserComment>): Int?  =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.let { page -> page.prevKey?.plus(1) ?: page.nextKey?.minus(1) } }

    override suspend fun load(params: LoadParams<Int>) = try {
        val pageNo = params.key ?: 1
        val response = communityRepository.getReplies(commentId = commentId, pageNumber = pageNo)
        if (response is Result.Success && response.data.data?.replies != null) {
            // An empty list ends paging; otherwise page 3 asks for page 4 next.
            val nextKey = if (response.data.data.replies.isEmpty()) null else pageNo + 1
            val data = response.data.data.replies.distinctBy { it.id }
            LoadResult.Page(
                data = data,
                prevKey = if (pageNo == 1) null else pageNo - 1,
                nextKey = nextKey
            )
        } else {
            NostraLogger.debug("Pagination", "error")
            LoadResult.Error(Exception("Failed to fetch data"))
        }
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    companion object
}
