/*
 * Runs one paged groups request and emits its states into a flow: Loading first, then either the
 * network result or an error. Query parameters come from the page number and whichever ids are
 * non-null. A success whose payload status is not OK is turned into a server error.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.feed.GroupWithTopThreadsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<GroupWithTopThreadsResponse>>.fetchGroupsWithTopThreadsFlow(
    repository: CommunityRepositoryImpl,
    pageNo: Int,
    communityId: String?,
    groupId: String?,
    threadId: String?
) {
    // Collectors see Loading before any network work starts.
    emit(Result.Loading)
    try {
        // Page size is fixed, so page 3 sends page_no=3 and page_size=10.
        val queryParameters = mutableMapOf("page_no" to pageNo.toString(), "page_size" to "10")
        // Null ids are left out instead of being sent as empty values.
        communityId?.let {
            queryParameters["community_id"] = it
        }
        groupId?.let {
            queryParameters["group_id"] = it
        }
        threadId?.let {
            queryParameters["thread_id"] = it
        }

        val apiResult =
            repository.networkRequestHandler.request<GroupWithTopThreadsResponse>(
                method = HttpMethod.GET,
                host = "api.community.example",
                path = "/api/v2/groups",
                headers = emptyMap(),
                queryParams = queryParameters
            )
        // A successful response whose status is not OK is reported as a server error.
        val finalApiResult = if (apiResult is Result.Success<GroupWithTopThreadsResponse>) {
            if (apiResult.data.status != NostraApiStatus.NOSTRA_OK) {
                // The server's error message becomes the error text; a missing error object gives
                // a null message.
                val errorData = apiResult.data.error
                Result.Error(
                    ErrorResponse(
                        Failure.ServerError,
                        errorData?.msg,
                        null
                    )
                )
            } else {
                apiResult
            }
        } else {
            apiResult
        }
        emit(finalApiResult)
    } catch (e: Exception) {
        // Any exception thrown in the request or the status check is reported as ParsingError,
        // keeping its message and cause.
        emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e)))
    }
}
