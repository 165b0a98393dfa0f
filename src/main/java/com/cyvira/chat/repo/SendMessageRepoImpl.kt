/*
 * Sends chat requests to a remote API and reports each outcome as a cold Flow of Result values.
 * Both methods follow one path: emit Result.Loading, POST the request through a new
 * NetworkRequestHandler, then pass the success on only when its status is NOSTRA_OK in any case.
 * Every other outcome becomes Result.Error with a generic message, so a completed collection
 * yields Loading followed by one final value.
 */
package com.cyvira.chat.repo

import com.cyvira.chat.repo.models.InitiateChatRequest
import com.cyvira.chat.repo.models.InitiateChatResponse
import com.cyvira.chat.repo.models.SendChatMessageRequest
import com.cyvira.chat.repo.models.SendChatMessageResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendMessageRepoImpl : SendMessageRepo {
    override fun initiateChatConversation(
        request: InitiateChatRequest
    ): Flow<Result<InitiateChatResponse>> = flow {
        // Emitted before the network call so collectors can show progress; each new collection
        // repeats the request because the flow builder is cold.
        emit(Result.Loading)
        try {
            val response: Result<InitiateChatResponse> =
                NetworkRequestHandler().request(method = HttpMethod.POST, host = "connect-api.example", path = "api/v2/chat/initiate-conversation", body = request)
            when (response) {
                is Result.Success -> {
                    // Matches "nostra_ok" as well as "NOSTRA_OK"; a null status makes the safe
                    // call yield null, which is not true, so it falls to the error branch.
                    if (response.data.status?.equals("NOSTRA_OK", ignoreCase = true) == true) {
                        emit(response)
                    } else {
                        // The decoded body stays attached so callers can still read the rejected
                        // response.
                        emit(
                            Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", null), response.data)
                        )
                    }
                }

                else -> emit(Result.Error(ErrorResponse(Failure.ServerError, "Something went wrong!", null), null))
            }
        } catch (e: Exception) {
            // Exceptions thrown by the request are reported as ParsingError, keeping the exception
            // and no data.
            emit(
                Result.Error(
                    ErrorResponse(
                        Failure.ParsingError, "Something went wrong!",
                        exception = e
                    ),
                    null
                )
            )
        }
    }

    /**
     * Same Loading, status check and error mapping as initiateChatConversation, on the
     * send-message path.
     */
    override fun sendMessage(
        request: SendChatMessageRequest
    ): Flow<Result<SendChatMessageResponse>> = flow {
        emit(Result.Loading)
        try {
            val response: Result<SendChatMessageResponse> =
                NetworkRequestHandler().request(method = HttpMethod.POST, host = "connect-api.example", path = "api/v2/chat/send-message", body = request)
            when (response) {
                is Result.Success -> {
                    if (response.data.status?.equals("NOSTRA_OK", ignoreCase = true) == true) {
                        emit(response)
                    } else {
                        emit(
                            Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", null), response.data)
                        )
                    }
                }

                else -> emit(Result.Error(ErrorResponse(Failure.ServerError, "Something went wrong!", null), null))
            }
        } catch (e: Exception) {
            emit(
                Result.Error(
                    ErrorResponse(
                        Failure.ParsingError, "Something went wrong!",
                        exception = e
                    ),
                    null
                )
            )
        }
    }
}
