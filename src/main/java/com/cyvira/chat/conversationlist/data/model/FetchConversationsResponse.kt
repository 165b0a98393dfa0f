/*
 * Decoded shape of one conversation list reply: a status and optional error around a data block
 * holding the page number and that page's conversations.
 */
package com.cyvira.chat.conversationlist.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the conversation list. Every field has a default, so a body missing any key still
 * decodes; status then reads NOSTRA_UNKNOWN.
 */
@Serializable
data class FetchConversationsResponse(
    val data: FetchConversationsData = FetchConversationsData(),
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
) : BaseModel()

/**
 * page_no is read into pageNumber; a reply without data decodes as page 0 with no conversations.
 */
@Serializable
data class FetchConversationsData(
    @SerialName("page_no")
    val pageNumber: Int = 0,
    val conversations: List<ConversationData> = listOf(),
) : BaseModel()
