package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A game card of the similar games and more-games-by-studio sections; a tap opens its deeplink.
 */
@Serializable
data class GameData(
    @SerialName("game_id") val gameId: String? = null,
    val title: String? = null,
    @SerialName("logo_url") val logoUrl: String? = null,
    val rating: Double? = null,
    val media: Media = Media(),
    @SerialName("deeplink_url") val deeplinkUrl: String? = null,
)
