/*
 * Holds a sticker's URL, name, id and category. Unlike Message, each field uses the same
 * sticker_-prefixed key for both kotlinx.serialization and Firebase Realtime Database, so the two
 * formats share one layout.
 */
package com.cyvira.chat.models

import com.google.firebase.database.PropertyName
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, which gives Firebase a no-argument constructor and lets any
 * missing key decode as null.
 */
@Serializable
data class StickerData(
    @SerialName("sticker_url")
    @get:PropertyName("sticker_url")
    @set:PropertyName("sticker_url")
    var imgUrl: String? = null,

    @SerialName("sticker_name")
    @get:PropertyName("sticker_name")
    @set:PropertyName("sticker_name")
    var name: String? = null,

    @SerialName("sticker_id")
    @get:PropertyName("sticker_id")
    @set:PropertyName("sticker_id")
    var id: String? = null,

    @SerialName("sticker_category")
    @get:PropertyName("sticker_category")
    @set:PropertyName("sticker_category")
    var category: String? = null,

    ) : BaseModel()
