/*
 * Carries a sticker image URL read from the sticker_image key, null when absent.
 */
package com.cyvira.community.data.model.comment

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StickerComment(
    @SerialName("sticker_image") val imgUrl: String? = null,
): BaseModel()
