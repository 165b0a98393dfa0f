/*
 * Feeds one group thread's posts to the Paging library. Each load asks the repository for the page
 * number held in the key, starting at 1. A successful response becomes a Page whose neighbouring
 * keys are the adjacent page numbers. Any other outcome becomes a LoadResult.Error, so Paging
 * shows the failure and can retry.
 */
package com.cyvira.community.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.common.NostraLogger
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.network.Result

/**
 * Pages through the posts of one thread of a group, 10 posts a page.
 */
class CommunityFeedByThreadPagingSource(
    private val communityRepository: CommunityRepositoryImpl,
    private val groupId: String,
    private val threadId: String
) : PagingSource<Int, Post>() {

    /**
     * Picks the page to refresh around the visible item: a page with prevKey 2 gives 3, and the
     * first page (prevKey null, nextKey 2) gives 1. With no anchor the result is null, and load
     * starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Post>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.let { page -> page.prevKey?.plus(1) ?: page.nextKey?.minus(1) } }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Post> = try {
        val pageNo = params.key ?: 1
        val response = communityRepository.getFeedFromThreadId(groupId, threadId, pageNo)
        val posts = (response as? Result.Success)?.data?.data?.posts
        if (posts != null) {
            val nextKey = if (posts.isEmpty()) null else pageNo + 1
            // Duplicates are removed only within this page, keeping the first post for each
            // postId. All posts with a null postId collapse into one.
            LoadResult.Page(
                data = posts.distinctBy { it.postId },
                prevKey = if (pageNo == 1) null else pageNo - 1,
                nextKey = nextKey
            )
        } else {
            NostraLogger.debug("Pagination", "error")
            LoadResult.Error(Exception((response as? Result.Error)?.error?.message ?: "Failed to fetch data"))
        }
    } catch (e: Exception) {
        NostraLogger.debug("Pagination", "exception -> ${e.message}")
        LoadResult.Error(e)
    }
}
