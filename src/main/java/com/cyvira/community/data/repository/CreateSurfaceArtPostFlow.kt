/*
 * Produces a flow of results for creating a surface-art post: Loading first, then exactly one
 * Success or Error. The request is built from the arguments and sent through
 * sendSurfaceArtPostRequest with empty headers and parameters. An HTTP success whose body status
 * is not NOSTRA_OK is turned into a server error. Any exception thrown along the way is emitted as
 * a parsing error.
 */
package com.cyvira.community.data.repository

import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.community.create.data.model.CreatePostResponse
import com.cyvira.community.create.data.model.CreateSurfaceArtPostRequest
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend inline fun FlowCollector<Result<CreatePostResponse>>.collectSurfaceArtPost(
    groupId: String,
    threadId: String,
    postText: String,
    avatars: List<SurfaceArtAvatar>,
    repository: CommunityRepositoryImpl,
) {
    // Loading is emitted before any work starts, so collectors see it even if building or sending
    // the request throws.
    emit(Result.Loading)

    try {
        val request =
            CreateSurfaceArtPostRequest(
                threadId = threadId,
                groupId = groupId,
                postText = postText,
                avatars = avatars,
            )

        val response =
            withContext(Dispatchers.IO) {
                // Only the network call moves to the IO dispatcher; every emit stays in the
                // collector's own context, as flows require.
                sendSurfaceArtPostRequest(
                    headers = emptyMap(),
                    parameters = emptyMap(),
                    request = request,
                    networkRequestHandler = repository.networkRequestHandler,
                )
            }

        emit(
            when {
                response !is Result.Success -> response
                // A transport-level success can still carry a failing API status; the body's error
                // message, which may be null, is passed on.
                response.data.status != NostraApiStatus.NOSTRA_OK ->
                    Result.Error(
                        ErrorResponse(
                            failure = Failure.ServerError,
                            message = response.data.error?.message))

                else -> response
            },
        )
    } catch (e: Exception) {
        emit(
            Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = e.message,
                    exception = e)),
        )
    }
}
