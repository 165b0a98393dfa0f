/*
 * Decoded reply to sending a message; status, message and the returned ChatMessageData default to
 * null.
 */
package com.cyvira.chat.repo.models

import kotlinx.serialization.Serializable

@Serializable
data class SendChatMessageResponse(
    val status: String? = null,
    val message: String? = null,
    val data: ChatMessageData? = null,
)
