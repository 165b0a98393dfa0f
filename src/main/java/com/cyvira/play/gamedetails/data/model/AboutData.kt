/*
 * Serializable model with heading, images, genre, description and content items; missing keys
 * decode to null or to empty lists.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AboutData(
    val heading: String? = null,
    @SerialName("bg_image_url") val bgImageUrl: String? = null,
    @SerialName("logo_url") val logoUrl: String? = null,
    val genre: List<String> = emptyList(),
    val desc: String? = null,
    val content: List<AboutGameItem> = emptyList()
)
