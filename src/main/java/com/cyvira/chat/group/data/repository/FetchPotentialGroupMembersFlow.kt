/*
 * Emits a loading state, then makes one GET request for a page of people who could be added to a
 * group, and emits one final result. The page size is fixed at 10. A success whose body status is
 * not NOSTRA_OK becomes a server error carrying the body's error message, and other results pass
 * through unchanged. An exception thrown inside the try becomes a parsing error. The caller drives
 * this by passing in a FlowCollector.
 */
package com.cyvira.chat.group.data.repository

import com.cyvira.chat.group.data.model.FetchPotentialGroupMembersResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

internal class FetchPotentialGroupMembersFlow(
    private val page: Int,
    private val repository: GroupRepositoryImpl,
) {

    suspend fun collect(collector: FlowCollector<Result<FetchPotentialGroupMembersResponse>>) {

        // Loading is emitted before the try block, so collectors see it even when the request then
        // fails.
        collector.emit(Result.Loading)
        val params = mutableMapOf<String, String>()

        // The page number is sent as given, with no check; for example, page 3 sends page_no=3 and
        // page_size=10.
        params["page_no"] = page.toString()
        params["page_size"] = "10"

        try {
            val networkResult =
                repository.networkRequestHandler.request<FetchPotentialGroupMembersResponse>(
                    method = HttpMethod.GET,
                    host = "api.chatservice.example",
                    queryParams = params,
                    path = "api/v2/chat/group/group-members-to-add",
                )

            val result =
                when (networkResult) {
                    is Result.Success -> {
                        // A transport-level success can still carry a non-OK status in its body,
                        // so a Success passed on from here always has NOSTRA_OK.
                        if (networkResult.data.status == NostraApiStatus.NOSTRA_OK) {
                            networkResult
                        } else {
                            Result.Error(
                                error =
                                    ErrorResponse(
                                        Failure.ServerError,
                                        message = networkResult.data.error?.message,
                                    ),
                            )
                        }
                    }

                    else -> {
                        // Error and any other non-success results are passed on unchanged.
                        networkResult
                    }
                }
            collector.emit(result)
        } catch (e: Exception) {
            // Any exception in the try, including one thrown while emitting the result, is
            // reported as a ParsingError with the exception attached.
            collector.emit(
                Result.Error(
                    ErrorResponse(
                        Failure.ParsingError,
                        message = e.message,
                        e,
                    ),
                ),
            )
        }
    }
}
