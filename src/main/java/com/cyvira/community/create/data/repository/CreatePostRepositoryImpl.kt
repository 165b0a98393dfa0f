/*
 * Exposes community post operations as cold flows that each emit Loading first and then a result
 * once collected. Text-only posts and the AI-looks page go straight through the shared request
 * handler to the same host. Creating and editing hand this repository to separate helpers.
 * Exceptions thrown while a request runs become a ParsingError result instead of ending the flow.
 */
package com.cyvira.community.create.data.repository

import com.cyvira.common.data.surface_art.FetchMyAiLooksResponse
import com.cyvira.community.create.data.model.CreateDiscussionPostRequest
import com.cyvira.community.create.data.model.CreatePostRequest
import com.cyvira.community.create.data.model.CreatePostResponse
import com.cyvira.community.create.data.model.EditPostRequest
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * requestHandler is internal rather than private, so code in the same module, such as helpers
 * given this instance, can reach it.
 */
class CreatePostRepositoryImpl(internal val requestHandler: NetworkRequestHandler) : CreatePostRepository {

    override fun createDiscussionTextOnlyPost(
        request: CreateDiscussionPostRequest
    ): Flow<Result<CreatePostResponse>> = flow {
        emit(Result.Loading)

        try {

            val result = requestHandler.request<CreatePostResponse>(
                method = HttpMethod.POST,
                host = "connect-api.example",
                path = "api/v2/post/discussion-text",
                body = request
            )

            // A successful HTTP call can still carry a non-OK API status
            val finalResult = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ServerError,
                        message = result.data.error?.msg
                    )
                )
            } else {
                result
            }

            emit(finalResult)

        } catch (e: Exception) {
            emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = e.message,
                        exception = e
                    )
                )
            )
        }
    }

    override fun createPost(request: CreatePostRequest): Flow<Result<CreatePostResponse>> = flow {
        emit(Result.Loading)
        // The fields and the media files go out as multipart form data (see createPostFlow).
        createPostFlow(request, this@CreatePostRepositoryImpl)
    }

    override fun editPost(request: EditPostRequest): Flow<Result<CreatePostResponse>> = flow {
        emit(Result.Loading)
        // Only the supplied fields and any re-uploaded media go out, as multipart form data (see
        // editPostFlow).
        editPostFlow(request, this@CreatePostRepositoryImpl)
    }

    override fun fetchMyAiLooks(pageNo: Int): Flow<Result<FetchMyAiLooksResponse>> = flow {
        emit(Result.Loading)

        try {

            // Unlike the text-only post, no status check is made here, so a Success is emitted
            // whatever its status; pageNo 2 is sent as page=2.
            val result = requestHandler.request<FetchMyAiLooksResponse>(
                method = HttpMethod.GET,
                host = "connect-api.example",
                path = "api/v2/post/ai-looks",
                queryParams = mapOf("page" to pageNo.toString())
            )

            emit(result)

        } catch (e: Exception) {
            emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = e.message,
                        exception = e
                    )
                )
            )
        }
    }

}
