/*
 * Maps the JSON field client_message_id; a missing field leaves it null.
 */
package com.cyvira.chat.repo.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageData(@SerialName("client_message_id") val clientMessageId: String? = null)
