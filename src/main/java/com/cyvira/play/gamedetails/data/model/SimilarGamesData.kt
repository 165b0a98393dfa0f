/*
 * Holds a heading, an optional background image URL and a list of games, decoded from JSON; a
 * missing content key yields an empty list.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimilarGamesData(
    val heading: String? = null,
    @SerialName("bg_url")val bgUrl: String? = null,
    val content: List<GameData> = emptyList()
)
