/*
 * Joins a shared community and reports progress through a flow collector. The function emits
 * Loading, runs joinCommunityRequest on the IO dispatcher, then emits one final Result. Callers
 * must provide a repository that holds the networkRequestHandler.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.chat.sendPostInChat.data.model.JoinSharedCommunityRequestBody
import com.cyvira.chat.sendPostInChat.data.model.JoinSharedCommunityResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun SendPostByChatRepositoryImpl.joinCommunityFlow(
    communityId: String,
    collector: FlowCollector<Result<JoinSharedCommunityResponse>>
) {
    // Loading is emitted before any network work, so each call emits exactly two values.
    collector.emit(Result.Loading)

    val body = JoinSharedCommunityRequestBody(communityId = communityId)
    // No extra headers or query parameters are sent; the request function still adds the JSON
    // Content-Type itself.
    val headers = emptyMap<String, String>()
    val queryParams = emptyMap<String, String>()
    // Only the request moves to IO, and emit stays in the collector's context, because Kotlin
    // flows reject emissions from another coroutine context.
    val result = withContext(Dispatchers.IO) {
        joinCommunityRequest(
            networkRequestHandler = networkRequestHandler,
            headers = headers,
            queryParams = queryParams,
            body = body,
        )
    }

    // A successful HTTP response whose API status is not NOSTRA_OK is reported as a server error.
    collector.emit(
        when {
            // Error results and non-Success results pass through unchanged; only a Success is
            // checked against the body status.
            result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK ->
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ServerError,
                        message = result.data.error?.message,
                        exception = null
                    ),
                    null
                )
            else -> result
        }
    )
}
