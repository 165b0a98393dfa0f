/*
 * Holds one page of chat history: the paging numbers, the current user's chat id and that page's
 * messages.
 */
package com.cyvira.chat.presentation.conversation.models

import com.cyvira.chat.models.Message
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted keys fall back to zero, an empty id or an empty message list.
 */
@Serializable
data class FetchChatHistoryData(
    @SerialName("page_no")
    val pageNumber: Int = 0,
    @SerialName("page_size")
    val pageSize: Int = 0,
    @SerialName("current_user_chat_id")
    val currentUserChatId: String = "",
    val messages: List<Message> = listOf(),
) : BaseModel()
