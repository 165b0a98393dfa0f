/*
 * Wraps an optional sticker payload in a serializable chat model whose single property maps to the
 * key sticker_data for both Firebase and kotlinx.serialization.
 */
package com.cyvira.chat.models

import com.google.firebase.database.PropertyName
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StickerMessage(
    @get:PropertyName("sticker_data")
    @set:PropertyName("sticker_data")
    @SerialName("sticker_data")
    var stickerData: StickerData? = null
) : BaseModel()
