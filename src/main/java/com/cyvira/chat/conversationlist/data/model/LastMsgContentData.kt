package com.cyvira.chat.conversationlist.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

/**
 * Content of a conversation's last message; only the text is shown in the list.
 */
@Serializable
data class LastMsgContentData(
    val text: LastMsgContentDataText? = null,
): BaseModel()
