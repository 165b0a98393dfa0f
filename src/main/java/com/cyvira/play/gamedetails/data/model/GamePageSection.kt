package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.Serializable

/**
 * A titled, typed section of the game page with its optional data.
 */
@Serializable
data class GamePageSection(
    val title: String = "",
    val type: GamePageSectionType = GamePageSectionType.UNKNOWN,
    val data: GamePageSectionData? = null
)
