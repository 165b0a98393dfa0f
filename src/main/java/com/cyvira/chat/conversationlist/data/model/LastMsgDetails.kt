/*
 * Serializable summary of a conversation's latest message, with snake_case JSON keys mapped onto
 * Kotlin property names.
 */
package com.cyvira.chat.conversationlist.data.model

import com.cyvira.common.app.model.BaseModel
import java.util.Calendar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent fields take defaults: timestamp becomes the construction time in milliseconds, status
 * SENT, type UNKNOWN, senderDisplayName an empty string.
 */
@Serializable
data class LastMsgDetails(
    val id: String? = null,
    val timestamp: Long = Calendar.getInstance().timeInMillis,
    @SerialName("content_data")
    val contentData: LastMsgContentData? = null,
    val status: MessageStatus = MessageStatus.SENT,
    val type: String = "UNKNOWN",
    @SerialName("sender_user_id")
    val senderId: String? = null,
    @SerialName("sender_display_name")
    val senderDisplayName: String? = ""
): BaseModel()
