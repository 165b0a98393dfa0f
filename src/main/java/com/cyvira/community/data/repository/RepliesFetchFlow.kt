/*
 * Emits Loading into a FlowCollector, then fetches one page of replies for a comment and emits the
 * outcome. It builds the query map, runs RepliesRequest on the IO dispatcher, and then maps the
 * result. A Success whose body status is not NOSTRA_OK becomes a ServerError. Any other Result is
 * passed through unchanged, and exceptions become a ParsingError.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.comment.FetchRepliesResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Flow body of CommunityRepositoryImpl.getRepliesForPostDetails.
internal class RepliesFetchFlow constructor(
    private val page: Int,
    private val repository: CommunityRepositoryImpl,
    private val commentId: String,
    private val selectedReplyId: String?,
) {
    /**
     * Emits [Result.Loading], then the result of [RepliesRequest.invoke]; any failure is emitted as a parsing error.
     */
    suspend fun collect(collector: FlowCollector<Result<FetchRepliesResponse>>) {
        collector.emit(Result.Loading)
        val query = mutableMapOf<String, String?>()
        query["comment_id"] = commentId
        query["page_no"] = this.page.toString()
        // Page size is fixed at ten whatever page is asked for.
        query["page_size"] = "10"
        // selected_reply_id is sent only when non-null, while comment_id, page_no and page_size
        // are always present.
        selectedReplyId?.let { id -> query["selected_reply_id"] = id }
        try {
            val result: Result<FetchRepliesResponse> =
                withContext(Dispatchers.IO) {
                    RepliesRequest(
                        headers = emptyMap(),
                        queryParams = query,
                        requestHandler = repository.networkRequestHandler,
                    ).invoke()
                }
            val emitted: Result<FetchRepliesResponse> =
                when {
                    // Transport success can still carry an API failure: a non-OK status becomes
                    // ServerError with data.error's message, or null when error is absent.
                    result is Result.Success &&
                        result.data.status != NostraApiStatus.NOSTRA_OK ->
                        Result.Error(
                            error =
                                ErrorResponse(
                                    failure = Failure.ServerError,
                                    message = result.data.error?.message))
                    else -> result
                }
            collector.emit(emitted)
        } catch (e: Exception) {
            collector.emit(
                Result.Error(
                    error =
                        ErrorResponse(
                            failure = Failure.ParsingError,
                            message = e.message,
                            exception = e)),
            )
        }
    }
}
