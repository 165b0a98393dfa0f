/*
 * Supplies pages of comments on one post to the Paging library, numbered from 1 and fetched
 * through the repository's getComments. Each successful, non-null list becomes a page with
 * duplicate ids removed. A failed or null response, or a thrown exception, becomes an error
 * result, and the exception's message is logged.
 */
package com.cyvira.community.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.common.NostraLogger
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.network.Result

class UserCommentsPagingSource(
    private val communityRepository: CommunityRepositoryImpl,
    private val postId: String
) : PagingSource<Int, UserComment>() {
    override fun getRefreshKey(state: PagingState<Int, UserComment>): Int?  =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.let { page -> page.prevKey?.plus(1) ?: page.nextKey?.minus(1) } }

    override suspend fun load(params: LoadParams<Int>) = try {
        val pageNo = params.key ?: 1
        val response = communityRepository.getComments(postId, pageNo)
        if (response is Result.Success && response.data.data?.comments != null) {
            // An empty comment list ends paging with nextKey null; otherwise page 5 leads to 6,
            // and prevKey is null only on page 1.
            val nextKey = if (response.data.data.comments.isEmpty()) null else pageNo + 1
            val data = response.data.data.comments.distinctBy { it.id }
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
        NostraLogger.debug("Pagination", "exception -> ${e.message}")
        LoadResult.Error(e)
    }

    companion object
}
