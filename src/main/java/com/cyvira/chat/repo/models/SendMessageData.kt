/*
 * Serializable message envelope: a type string plus its payload, written under the key
 * content_data.
 */
package com.cyvira.chat.repo.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendMessageData(
    val type: String,
    @SerialName("content_data")
    val contentData: SendMessageContentData
)
