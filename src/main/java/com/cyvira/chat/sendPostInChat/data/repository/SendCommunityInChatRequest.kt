/*
 * Sends a chat share request as a POST and returns whatever Result the supplied network request
 * handler produces, typed as SendPostInChatResponse.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatRequest
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatResponse
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result

internal suspend fun SendPostByChatRepositoryImpl.sendCommunityInChatRequest(
    headers: Map<String, String>,
    parameters: Map<String, Any?>,
    body: SendPostInChatRequest,
    networkRequestHandler: NetworkRequestHandler,
): Result<SendPostInChatResponse> {
    // Host and path are fixed here, so callers vary only the headers, query parameters and body.
    return networkRequestHandler.request<SendPostInChatResponse>(
        method = HttpMethod.POST,
        host = "connect-api.example",
        path = "api/v2/chat/share-message",
        headers = headers,
        queryParams = parameters,
        body = body,
    )
}
