/*
 * Models one participant decoded by kotlinx.serialization, mapping snake_case JSON keys to
 * properties; isSelected is the only mutable field and has no custom key.
 */
package com.cyvira.chat.selectparticipant.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * userAvatar has no default, so the default Json decoder needs its key present, though the value
 * may be null.
 */
@Serializable
data class ChatParticipant(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("alternate_reference_id") val nostraUserId: String? = null,
    val username: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("is_verified") val isVerified: Boolean? = false,
    @SerialName("user_avatar") val userAvatar: String?,
    @SerialName("conversation_id") val conversationId: String? = null,
    var isSelected: Boolean = false
)
