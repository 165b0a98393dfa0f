/*
 * Message content serialized under the keys "text" and "sticker"; both default to null, so each
 * may be absent.
 */
package com.cyvira.chat.repo.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendMessageContentData(
    @SerialName("text")
    val sendTextMessageContent: SendTextMessageContent? = null,
    @SerialName("sticker")
    val sendStickerMessageContent: SendStickerMessageContent? = null,
)
