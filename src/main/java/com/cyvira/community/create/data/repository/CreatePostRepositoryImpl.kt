package com.cyvira.community.create.data.repository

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

internal class CreatePostRepositoryImpl(private val requestHandler: NetworkRequestHandler) : CreatePostRepository {

    override fun createDiscussionTextOnlyPost(
        request: CreateDiscussionPostRequest
    ): Flow<Result<CreatePostResponse>> = flow {
        // Collectors always see Loading first, then exactly one Success or Error, after which the
        // flow completes.
        emit(Result.Loading)

        try {

            val result = requestHandler.request<CreatePostResponse>(
                method = HttpMethod.POST,
                baseUrl = "connect-api.example",
                path = "api/v2/post/discussion-text",
                requestBody = request
            )

            // A successful HTTP call can still carry a non-OK API status
            val finalResult = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                // The description is null when the response carries no error object, so callers
                // must not rely on a message being present.
                Result.Error(
                    ErrorResponse(
                        code = Failure.ServerError,
                        description = result.data.error?.errorMessage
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
                        code = Failure.ParsingError,
                        description = e.message,
                        exception = e
                    )
                )
            )
        }
    }

    override fun createPost(request: CreatePostRequest): Flow<Result<CreatePostResponse>> = flow {
        emit(Result.Loading)

        try {

            // This goes through multipartRequest rather than request, so the body is sent as
            // multipart form data while the other calls use the plain request path.
            val result = requestHandler.multipartRequest<CreatePostResponse>(
                method = HttpMethod.POST,
                baseUrl = "connect-api.example",
                path = "api/v2/post",
                requestBody = request
            )

            val finalResult = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                Result.Error(
                    ErrorResponse(
                        code = Failure.ServerError,
                        description = result.data.error?.errorMessage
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
                        code = Failure.ParsingError,
                        description = e.message,
                        exception = e
                    )
                )
            )
        }
    }

    override fun editPost(request: EditPostRequest): Flow<Result<CreatePostResponse>> = flow {
        emit(Result.Loading)

        try {

            val result = requestHandler.request<CreatePostResponse>(
                method = HttpMethod.PUT,
                baseUrl = "connect-api.example",
                path = "api/v2/post",
                requestBody = request
            )

            // Unlike the create calls, the API status is not checked here, so a response whose
            // status is not NOSTRA_OK still reaches collectors as Result.Success.
            emit(result)

        } catch (e: Exception) {
            emit(
                Result.Error(
                    ErrorResponse(
                        code = Failure.ParsingError,
                        description = e.message,
                        exception = e
                    )
                )
            )
        }
    }

    override fun fetchMyAiLooks(pageNo: Int): Flow<Result<CreatePostResponse>> = flow {
        emit(Result.Loading)

        try {

            val result = requestHandler.request<CreatePostResponse>(
                method = HttpMethod.GET,
                baseUrl = "connect-api.example",
                path = "api/v2/post/ai-looks",
                queryParams = mapOf("page" to pageNo)
            )

            // The API status is passed through unchecked, so a non-OK status arrives as
            // Result.Success.
            emit(result)

        } catch (e: Exception) {
            emit(
                Result.Error(
                    ErrorResponse(
                        code = Failure.ParsingError,
                        description = e.message,
                        exception = e
                    )
                )
            )
        }
    }

}
