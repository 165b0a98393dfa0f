/*
 * Text payload: one message string, serialized under the key message.
 */
package com.cyvira.chat.repo.models

import kotlinx.serialization.Serializable

@Serializable
data class SendTextMessageContent(
    val message: String
)
