/*
 * Decoded reply to starting a chat; status, message and data each default to null when missing.
 */
package com.cyvira.chat.repo.models

import kotlinx.serialization.Serializable

@Serializable
data class InitiateChatResponse(
    val status: String? = null,
    val message: String? = null,
    val data: InitiateChatData? = null,
)
