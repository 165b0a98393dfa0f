/*
 * Wraps the post-details request as a flow of results: Loading is emitted first, then exactly one
 * final Result. The request runs on the IO dispatcher with the post id sent as the "identifier"
 * query parameter. A transport-level Success is checked again against the API status in its body
 * before it is emitted.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.chat.sendPostInChat.data.model.PostDetailsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Result<PostDetailsResponse>>.sendPostDetailsFlow(
    repository: SendPostByChatRepositoryImpl,
    postId: String,
) {
    emit(Result.Loading)
    try {
        val requestHandler = repository.networkRequestHandler
        val apiResponse = withContext(Dispatchers.IO) {
            sendPostDetailsRequest(
                headers = emptyMap(),
                queryParams = mapOf("identifier" to postId),
                requestHandler = requestHandler
            )
        }
        val transformedResult = when (apiResponse) {
            is Result.Success -> {
                val data = apiResponse.data
                // An HTTP-successful reply whose body status is not NOSTRA_OK becomes a
                // ServerError carrying the body's error message, or a null message when the body
                // has no error object.
                if (data.status != NostraApiStatus.NOSTRA_OK) {
                    Result.Error(
                        ErrorResponse(
                            failure = Failure.ServerError,
                            message = data.error?.message,
                            exception = null
                        ), null
                    )
                } else {
                    apiResponse
                }
            }

            else -> apiResponse
        }
        emit(transformedResult)
    } catch (e: Exception) {
        // Any exception thrown while building, running or mapping the request is reported as
        // ParsingError with the exception attached, so collectors still receive a terminal Result
        // after Loading.
        emit(
            Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError, message = e.message, exception = e
                ), null
            )
        )
    }
}
