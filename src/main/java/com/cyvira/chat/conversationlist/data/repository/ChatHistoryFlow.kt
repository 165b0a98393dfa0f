/*
 * Fetches one chat-history page on the IO dispatcher and emits exactly one Result to the
 * collector. The server's Success passes through when its payload status is NOSTRA_OK; otherwise a
 * ServerError is emitted, and any thrown exception becomes a ParsingError.
 */
package com.cyvira.chat.conversationlist.data.repository

import com.cyvira.chat.presentation.conversation.models.FetchChatHistoryResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Emits one page of the chat history of a conversation, or an error result.
 */
internal suspend fun FlowCollector<Result<FetchChatHistoryResponse>>.emitChatHistory(
    pageNo: Int,
    conversationId: String,
    conversationRepository: ConversationRepositoryImpl
) {
    try {

        // Page size is fixed at 20, and pageNo is sent as given, so pageNo = 3 becomes page_no=3
        // next to the conversation_id.
        val queryParams = mapOf(
            "page_size" to 20.toString(),
            "page_no" to pageNo.toString(),
            "conversation_id" to conversationId
        )
        // There are no extra headers, so the request carries only the default JSON Content-Type
        // added by ChatHistoryHeadersBuilder.
        val headers = emptyMap<String, String>()
        // Only the request runs on Dispatchers.IO; emit stays in the collector's context, which
        // Flow requires.
        val response = withContext(Dispatchers.IO) {
            chatHistoryRequest(
                headers = headers,
                queryParams = queryParams,
                requestHandler = conversationRepository.networkRequestHandler
            )
        }
        // A Success whose payload status is not NOSTRA_OK becomes a ServerError carrying the
        // server's error message, which may be null; any non-Success result is replaced by a
        // generic ServerError without its original details.
        emit(
            when (response) {
                is Result.Success -> response.data.takeIf { it.status == NostraApiStatus.NOSTRA_OK }
                    ?.let { response } ?: Result.Error(
                    ErrorResponse(
                        failure = Failure.ServerError,
                        message = response.data.error?.message,
                        exception = null
                    ),
                    null
                )

                else -> Result.Error(
                    ErrorResponse(
                        failure = Failure.ServerError,
                        message = "Something went wrong!",
                        exception = null
                    ),
                    null
                )
            }
        )
    } catch (e: Exception) {
        emit(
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
