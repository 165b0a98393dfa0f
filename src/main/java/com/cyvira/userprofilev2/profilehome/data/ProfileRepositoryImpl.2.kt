package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ProfileRepositoryImpl(private val networkRequestHandler: NetworkRequestHandler) : ProfileRepository {

    /**
     * Emits Loading first, then exactly one terminal Result: the Success, an Error, or whatever
     * non-success Result the handler returned.
     */
    override suspend fun findConversationDetails(body: FindConversationDetailsRequest): Flow<Result<FindConversationDetailsResponse>> = flow {
        emit(Result.Loading)
        try {
            val result = networkRequestHandler.request<FindConversationDetailsResponse>(
                method = HttpMethod.POST,
                host = "connect-api.example",
                path = "api/v2/chat/find-conversation",
                body = body
            )

            when (result) {
                is Result.Success -> {
                    // A transport-level Success still carries an API status; anything other than
                    // NOSTRA_OK becomes a ServerError with the server's message, which may be
                    // null.
                    if (result.data.status == NostraApiStatus.NOSTRA_OK) {
                        emit(result)
                        return@flow
                    } else {
                        emit(
                            Result.Error(
                                errorResponse = ErrorResponse(
                                    failure = Failure.ServerError,
                                    error = result.data.error?.message,
                                )
                            )
                        )
                        return@flow
                    }
                }

                else -> emit(result)
            }
        } catch (t: Exception) {
            // Any exception thrown during the request is reported as a ParsingError, not rethrown,
            // so collectors never see the flow fail.
            emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        error = t.message,
                        exception = t
                    )
                )
            )
        }
    }
}
