/*
 * Serialized reply to a chat-history fetch, carrying a payload, an optional error and a status.
 */
package com.cyvira.chat.presentation.conversation.models

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when a field is absent, with status falling back to
 * NOSTRA_UNKNOWN.
 */
@Serializable
data class FetchChatHistoryResponse(
    val data: FetchChatHistoryData = FetchChatHistoryData(),
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
) : BaseModel()
