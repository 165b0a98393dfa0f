/*
 * Describes one media item: an optional URL and thumbnail, plus a type and an orientation read
 * from snake_case keys.
 */
package com.cyvira.play.gamedetails.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When media_type or media_orientation is missing, the item decodes as a landscape image.
 */
@Serializable
data class Media(
    val url: String? = null,
    val thumbnail: String? = null,
    @SerialName("media_type") val mediaType: MediaType = MediaType.IMAGE,
    @SerialName("media_orientation") val mediaOrientation: Constants.ContentSize = Constants.ContentSize.LANDSCAPE,
) : BaseModel()
