/*
 * One sticker decoded from JSON, with snake_case keys mapped onto shorter property names.
 */
package com.cyvira.common.sticker.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so a reply with missing keys still decodes.
 */
@Serializable
data class Sticker(
    @SerialName("sticker_url") val imgUrl: String? = null,
    @SerialName("sticker_name") val name: String? = null,
    @SerialName("sticker_id") val id: String? = null,
    @SerialName("sticker_category") val category: String? = null,
) : BaseModel()
