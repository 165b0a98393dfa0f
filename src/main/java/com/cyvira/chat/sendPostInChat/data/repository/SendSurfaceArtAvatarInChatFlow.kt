/*
 * Shares a surface art avatar into one or more chats as a flow body that emits Loading first and
 * then exactly one final Result. It builds a share request stamped with the corrected time and
 * runs the network call on the IO dispatcher through sendSurfaceArtAvatarRequest with the
 * repository's networkRequestHandler. A Success whose payload status is not NOSTRA_OK is turned
 * into a ServerError. Other results pass through unchanged. Any exception thrown while the request
 * is sent or mapped becomes a ParsingError.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.chat.sendPostInChat.data.model.Message
import com.cyvira.chat.sendPostInChat.data.model.SendMsgContentData
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatRequest
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatResponse
import com.cyvira.chat.sendPostInChat.data.model.SurfaceArtAvatarContent
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.utils.time.NostraTimeManager
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The returned lambda does nothing until it is invoked with a collector, for example as a flow
 * builder's block, and each invocation sends a new request.
 */
internal fun SendPostByChatRepositoryImpl.sendSurfaceArtAvatarInChatFlow(
    chatIds: ArrayList<String>,
    memberId: ArrayList<String>,
    surfaceArtAvatar: SurfaceArtAvatar
): suspend FlowCollector<Result<SendPostInChatResponse>>.() -> Unit {
    return {
        emit(Result.Loading)
        // Only the avatar's id and mediaUrl travel in the message. The timestamp is taken when the
        // flow runs, not when this function is called.
        val sendSurfaceArtAvatarInChatRequest = SendPostInChatRequest(
            chatIds, memberId, NostraTimeManager.getCorrectedTimeMillis(),
            Message(
                "SHARE_SURFACE_ART_AVATAR",
                SendMsgContentData(avatar = SurfaceArtAvatarContent(surfaceArtAvatar.id, surfaceArtAvatar.mediaUrl))
            )
        )
        try {
            // Only the network call moves to IO. Emitting stays in the collector's own context, as
            // flow context preservation requires.
            val sendPostInChatResponseResult = withContext(Dispatchers.IO)
            {
                sendSurfaceArtAvatarRequest(
                    emptyMap(), emptyMap(),
                    sendSurfaceArtAvatarInChatRequest,
                    networkRequestHandler
                )
            }
            // A transport Success can still be a logical failure. For example, a body with any
            // status other than NOSTRA_OK becomes Error(ServerError) carrying data.error?.message,
            // which may be null.
            val resultWrapper: Result<SendPostInChatResponse> = when (sendPostInChatResponseResult) {
                is Result.Success -> {
                    if (sendPostInChatResponseResult.data.status == NostraApiStatus.NOSTRA_OK) {
                        sendPostInChatResponseResult
                    } else {
                        Result.Error(
                            ErrorResponse(Failure.ServerError, sendPostInChatResponseResult.data.error?.message, null),
                            null
                        )
                    }
                }
                else -> sendPostInChatResponseResult
            }

            emit(resultWrapper)
        } catch (ex: Exception) {
            // This emits instead of rethrowing, so collectors see every failure as a value after
            // Loading.
            emit(Result.Error(ErrorResponse(Failure.ParsingError, ex.message, ex), null))
        }
    }
}
