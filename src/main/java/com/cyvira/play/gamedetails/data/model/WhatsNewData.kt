/*
 * Describes a section with an optional heading, a background URL read from bg_url, and tagged
 * entries that default to empty.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsNewData(
    val heading: String? = null,
    @SerialName("bg_url")
    val bgUrl: String? = null,
    val content: List<WhatsNewContentData> = emptyList()
)
