/*
 * Carries the snake_case JSON body of a chat message sent with a multiple-file upload.
 */
package com.cyvira.fileUpload.services.fileUpload.models.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * text is nullable but has no default, so callers must pass null explicitly when there is no text.
 */
@Serializable
data class SendChatMessageForMultipleFileUpload(
  @SerialName("conversation_id") val conversationId: String,
  @SerialName("client_timestamp") val clientTimestamp: Long,
  @SerialName("text") val text: String?,
)
