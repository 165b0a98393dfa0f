/*
 * Serves as the body of a flow that shares a post: it emits Loading, sends a POST with the post id
 * through the repository's network request handler, and then emits the outcome. A Success whose
 * status is not NOSTRA_OK becomes a server error carrying the response's error message.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.feed.SharePostRequest
import com.cyvira.community.data.model.feed.SharePostResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

internal class SharePostFlowBlock(private val repository: CommunityRepositoryImpl, private val postId: String) :
    suspend (FlowCollector<Result<SharePostResponse>>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<Result<SharePostResponse>>) {

        // This is emitted outside the try, so a failure here is not turned into an error result.
        flow.emit(Result.Loading)
        // Make the network call
        try {
            val response = repository.networkRequestHandler.request<SharePostResponse>(
                method = HttpMethod.POST,
                host = "connect-api.example",
                path = "api/v2/post/share",
                headers = emptyMap<String, String>(),
                body = SharePostRequest(
                    postId = postId
                ),
                queryParams = emptyMap<String, String>()
            )
            // Only a Success carries an API status; any other result is emitted unchanged by the
            // else branch.
            if (response is Result.Success && response.data.status != NostraApiStatus.NOSTRA_OK) {
                flow.emit(
                    Result.Error(
                        ErrorResponse(
                            failure = Failure.ServerError,
                            message = response.data.error?.message,
                            exception = null
                        ),
                        null
                    )
                )
            } else {
                flow.emit(response)
            }
        } catch (e: Exception) {
            // Any exception, not only a decoding failure, is reported as ParsingError with the
            // exception attached.
            flow.emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = e.message,
                        exception = e
                    ),
                    null
                )
            )
        }
    }
}
