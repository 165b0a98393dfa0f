/*
 * Builds a flow that emits Loading, then one final Result for a page of ten threads in a group,
 * optionally for a single thread. The request runs on the IO dispatcher. A Success whose body
 * status is not NOSTRA_OK becomes a ServerError carrying the body's error message, and any
 * exception becomes a ParsingError.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.feed.ThreadResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun CommunityRepositoryImpl.fetchThreadsFlow(
    pageIndex: Int,
    groupId: String,
    threadId: String?,
): Flow<Result<ThreadResponse>> = flow {
    emit(Result.Loading)
    try {
        val params = mutableMapOf<String, String>()
        // For pageIndex 2, groupId "g1" and a null threadId, the query is page_no=2, page_size=10
        // and group_id=g1, with no thread_id.
        params["page_no"] = pageIndex.toString()
        params["page_size"] = "10"
        params["group_id"] = groupId
        threadId?.let {
            params["thread_id"] = it
        }
        val response = withContext(Dispatchers.IO) {
            fetchThreadsRequest(emptyMap(), params, networkRequestHandler)
        }
        val result: Result<ThreadResponse> =
            if (response is Result.Success && response.data.status != NostraApiStatus.NOSTRA_OK) {
                val message = response.data.error?.msg
                Result.Error(ErrorResponse(Failure.ServerError, message, null), null)
            } else {
                response
            }
        emit(result)
    } catch (e: Exception) {
        emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
    }
}
