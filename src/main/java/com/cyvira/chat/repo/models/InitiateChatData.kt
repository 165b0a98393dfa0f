/*
 * Maps the JSON field conversation_id; a missing field leaves it null.
 */
package com.cyvira.chat.repo.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InitiateChatData(@SerialName("conversation_id") val conversationId: String? = null)
