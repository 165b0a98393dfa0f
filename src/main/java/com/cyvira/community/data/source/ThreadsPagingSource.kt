/*
 * Pages the threads of one group for the Paging library, numbered from 1. load takes the final
 * value of the repository's fetchThreads flow and repackages a success as ThreadsData stamped with
 * the requested page number. It then builds a page or an error result, and any thrown exception
 * also becomes an error.
 */
package com.cyvira.community.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.common.NostraLogger
import com.cyvira.community.data.model.feed.GroupThread
import com.cyvira.community.data.model.feed.ThreadsData
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.network.Result
import kotlinx.coroutines.flow.last

/**
 * Pages through the threads of one group, 10 a page.
 */
class ThreadsPagingSource(
    private val communityRepository: CommunityRepositoryImpl,
    private val groupId: String
): PagingSource<Int, GroupThread>() {
    override fun getRefreshKey(state: PagingState<Int, GroupThread>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.let { page -> page.prevKey?.plus(1) ?: page.nextKey?.minus(1) } }

    override suspend fun load(params: LoadParams<Int>) = try {
        val pageNo = params.key ?: 1
        // The flow emits Loading first and its terminal result last.
        val result = communityRepository.fetchThreads(pageNo, groupId).last()
        // Anything other than Success, such as a lingering Loading, becomes an Error whose cause
        // is null.
        val response: Result<ThreadsData> = if (result is Result.Success) {
            Result.Success(
                ThreadsData(
                    currentPage = pageNo,
                    threads = result.data.data.threads
                )
            )
        } else Result.Error((result as? Result.Error)?.error)
        // A null threads list counts as a failure and yields a generic error rather than an empty
        // page.
        if (response is Result.Success && response.data.threads != null) {
            val nextKey = if (response.data.threads.isEmpty()) null else pageNo + 1
            NostraLogger.debug(
                "Pagination keys",
                "nextPageNo -> $pageNo, nextKey -> $nextKey, previousKey -> ${if (pageNo == 1) null else pageNo - 1}"
            )
            // Threads sharing a threadId within this page are collapsed, keeping the first;
            // duplicates across pages are not checked.
            val data = response.data.threads.distinctBy { it.threadId }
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
        NostraLogger.error("Pagination", "exception -> ${e.message}")
        LoadResult.Error(e)
    }

    companion object
}
