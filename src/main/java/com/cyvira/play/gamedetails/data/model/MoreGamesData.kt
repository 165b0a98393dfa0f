/*
 * Holds a heading, studio logo URL and studio background URL, along with a list of GameData
 * entries.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing content key decodes to an empty list rather than null.
 */
@Serializable
data class MoreGamesData(
    @SerialName("heading") val heading: String? = null,
    @SerialName("studio_logo_url") val studioLogoUrl: String? = null,
    @SerialName("studio_bg_url") val studioBgUrl: String? = null,
    @SerialName("content") val content: List<GameData> = emptyList()
)
