/*
 * Sticker payload; the whole Sticker object serializes nested under the key sticker_data.
 */
package com.cyvira.chat.repo.models

import com.cyvira.common.sticker.data.model.Sticker
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendStickerMessageContent(
    @SerialName("sticker_data")
    val stickerData: Sticker
)
