/*
 * Builds a community-share chat message from a shared community's details and sends it to the
 * given participants and conversations, reporting progress through the flow collector. It emits
 * Loading, assembles the content data, message and request body, then calls
 * sendCommunityInChatRequest with the repository's network request handler. A response is passed
 * on as is unless it is a Success whose status is not NOSTRA_OK, and a thrown exception becomes an
 * Error.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.chat.sendPostInChat.data.model.Message
import com.cyvira.chat.sendPostInChat.data.model.SendMsgContentData
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatRequest
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatResponse
import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import com.cyvira.common.utils.time.NostraTimeManager
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

 suspend fun SendPostByChatRepositoryImpl.sendCommunityInChatFlow(
    flowCollector: FlowCollector<Result<SendPostInChatResponse>>,
    memberIds: ArrayList<String>,
    chatIds: ArrayList<String>,
    sharedCommunityDetail: SharedCommunityDetails,
) {
    flowCollector.emit(Result.Loading)

    // Corrected time, not raw device time, becomes the request's clientTimestamp.
    val requestAt = NostraTimeManager.getCorrectedTimeMillis()
    val messageType = "SHARE_COMMUNITY"
    // The member count is sent as text, e.g. 42 becomes "42".
    val msgContentData = SendMsgContentData(
        communityId = sharedCommunityDetail.communityId,
        communityTitle = sharedCommunityDetail.title,
        communityIcon = sharedCommunityDetail.imgUrl,
        communityMembersCount = sharedCommunityDetail.communityMembersCount.toString(),
        isCommunityJoined = sharedCommunityDetail.isJoined
    )
    val message = Message(
        messageType = messageType,
        contentData = msgContentData
    )
    val body = SendPostInChatRequest(
        participantIds = memberIds,
        conversationIds = chatIds,
        clientTimestamp = requestAt,
        message = message
    )
    try {
        // No headers or query parameters are sent, so all data goes in the body.
        val response = sendCommunityInChatRequest(emptyMap(), emptyMap(), body, networkRequestHandler)
        // A successful call whose status is not NOSTRA_OK is reported as a server error
        val result = if (response is Result.Success && response.data.status != NostraApiStatus.NOSTRA_OK) {
            Result.Error(ErrorResponse(Failure.ServerError, response.data.error?.message, null), null)
        } else {
            response
        }
        flowCollector.emit(result)
    } catch (e : Exception) {
        // Any exception here, whatever its cause, is reported as a ParsingError carrying its
        // message and the exception itself.
        val result = Result.Error(ErrorResponse(Failure.ParsingError, message = e.message, exception = e), null)
        flowCollector.emit(result)
    }
}
