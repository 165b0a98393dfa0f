/*
 * Pairs a game's details with its page sections as one decodable payload.
 */
package com.cyvira.play.gamedetails.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys yield an empty GameDetails and no sections.
 */
@Serializable
data class GameDetailsData(
    @SerialName("game_details") val gameDetails : GameDetails = GameDetails(),
    @SerialName("game_page_sections") val gamePageSections : List<GamePageSection> = emptyList()
): BaseModel()
