/*
 * Turns a shared post into a chat share request and emits its outcome as a Loading, then a result,
 * sequence. The request is built from the post details with defaults for missing fields and
 * stamped with the corrected clock time. It is then sent through sendPostInChatHttp on the IO
 * dispatcher. A decoded reply whose status is not NOSTRA_OK is turned into a server error, and
 * exceptions thrown in the try become parsing errors.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.chat.sendPostInChat.data.model.Message
import com.cyvira.chat.sendPostInChat.data.model.SendMsgContentData
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatRequest
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatResponse
import com.cyvira.chat.sendPostInChat.data.model.SharedPostContent
import com.cyvira.chat.sendPostInChat.data.model.SharedPostDetails
import com.cyvira.common.utils.time.NostraTimeManager
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Core flow logic for the sendPostInChat API call.
 * Consumed by [SendPostByChatRepositoryImpl.sendPostInChat].
 */
internal suspend fun FlowCollector<Result<SendPostInChatResponse>>.sendPostInChatFlow(
    userIds: ArrayList<String>,
    groupIds: ArrayList<String>,
    text: String,
    details: SharedPostDetails,
    repository: SendPostByChatRepositoryImpl
) {
    // Loading is emitted before any work, so collectors can show progress even if building or
    // sending the request fails.
    emit(Result.Loading)
    var result: Result<SendPostInChatResponse>
    val postId = details.postId ?: ""
    // Missing details fall back to defaults: postType becomes "NONE" and absent content becomes a
    // default SharedPostContent.
    val postType = details.postType ?: "NONE"
    val postContent = details.contentData
        ?: SharedPostContent()

    val contentData = SendMsgContentData(
        postId = postId,
        postType = postType,
        postData = postContent,
        creatorInfo = details.metaData.creatorInfo
    )
    // text is the message type, SHARE_<post type>.
    val messageData = Message(
        messageType = text,
        contentData = contentData
    )
    // The client timestamp comes from NostraTimeManager's corrected time, not the raw device
    // clock.
    val sentAtMs = NostraTimeManager.getCorrectedTimeMillis()
    val requestModel = SendPostInChatRequest(
        participantIds = userIds,
        conversationIds = groupIds,
        clientTimestamp = sentAtMs,
        message = messageData
    )
    try {
        // The HTTP call runs on Dispatchers.IO, but the emits stay in the collector's context,
        // because emitting from inside withContext would switch the flow's context.
        result = withContext(Dispatchers.IO) {
            sendPostInChatHttp(
                headers = emptyMap(),
                queryParams = emptyMap(),
                request = requestModel,
                networkRequestHandler = repository.networkRequestHandler
            )
        }
        // A 2xx reply can still report failure in its body. For example, a decoded reply whose
        // status is not NOSTRA_OK becomes a ServerError carrying the server's error message, or
        // null if no error is present. Error results from the HTTP helper pass through unchanged.
        if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
            val errorMessage = result.data.error?.message
            result = Result.Error(
                error = ErrorResponse(Failure.ServerError, errorMessage, null),
                data = null
            )
        }
        emit(result)
    } catch (e: Exception) {
        // Every exception caught here is labeled ParsingError and keeps the original exception as
        // its cause, whatever actually threw it.
        result = Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null)
        emit(result)
    }
}
