package com.cyvira.community.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.common.NostraLogger
import com.cyvira.community.data.model.feed.GroupThread
import com.cyvira.community.data.model.feed.ThreadResponse
import com.cyvira.community.data.model.feed.ThreadsData
import com.cyvira.network.Result

class ThreadsPagingSource(
): PagingSource<Int, GroupThread>() {
    /**
     * Picks the page nearest the anchor. prevKey 4 refreshes at 5. A first page with nextKey 2
     * refreshes at 1.
     */
    override fun getRefreshKey(state: PagingState<Int, GroupThread>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.let { page -> page.prevKey?.plus(1) ?: page.nextKey?.minus(1) } }

    override suspend fun load(params: LoadParams<Int>) = try {
        val thread: List<GroupThread>? = null
        val pageNo = params.key ?: 1
        // No thread source is available, so loading always fails here
        val response = if (thread.isNullOrEmpty())
            // The catch block below turns this throw into LoadResult.Error, so the paging consumer
            // sees an error state and does not crash.
            throw NullPointerException()
        else Result.Success(
            ThreadResponse(
                statusCode = 200,
                status = "success",
                data = ThreadsData(
                    currentPage = 1,
                    threads = thread
                )
            )
        )
        if (response is Result.Success && response.data.data?.threads != null) {
            // A non-empty list always yields pageNo + 1, so paging would stop only on an empty
            // page.
            val nextKey = if (response.data.data.threads.isEmpty()) null else pageNo + 1
            NostraLogger.a(
                "Pagination keys",
                "nextPageNo -> $pageNo, nextKey -> $nextKey, previousKey -> ${if (pageNo == 1) null else pageNo - 1}"
            )
            // Removes duplicate ids only inside this page. Items repeated on other pages remain.
            val data = response.data.data.threads.distinctBy { it.id }
            LoadResult.Page(
                data = data,
                prevKey = if (pageNo == 1) null else pageNo - 1,
                nextKey = nextKey
            )
        } else {
            NostraLogger.a("Pagination", "error")
            LoadResult.Error(Exception("Failed to fetch data"))
        }
    } catch (e: Exception) {
        // The message is logged only here. The exception itself is still passed on in the Error
        // result.
        NostraLogger.b("Pagination", "exception -> ${e.message}")
        LoadResult.Error(e)
    }

    companion object
}
