/*
 * Both calls report their outcome as a Flow of network Result values rather than returning a
 * response directly, so callers collect them to see loading, success or error.
 */
package com.cyvira.chat.repo

import com.cyvira.chat.repo.models.InitiateChatRequest
import com.cyvira.chat.repo.models.InitiateChatResponse
import com.cyvira.chat.repo.models.SendChatMessageRequest
import com.cyvira.chat.repo.models.SendChatMessageResponse
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow

/**
 * Starts 1:1 conversations and sends messages into them.
 */
interface SendMessageRepo {
    fun initiateChatConversation(request: InitiateChatRequest): Flow<Result<InitiateChatResponse>>

    fun sendMessage(request: SendChatMessageRequest): Flow<Result<SendChatMessageResponse>>
}
