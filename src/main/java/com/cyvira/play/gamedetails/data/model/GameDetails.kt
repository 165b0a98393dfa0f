/*
 * Holds one game's summary decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * to properties.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults: empty strings, zero counts and no media, while only the two ids
 * and rating become null; rating and media use their own names as keys.
 */
@Serializable
data class GameDetails(
    @SerialName("community_id") val communityId : String? = null,
    @SerialName("game_id") val gameId : String? = null,
    @SerialName("package_name") val packageName : String = "",
    @SerialName("game_title") val gameTitle : String = "",
    val rating : Double? = null,
    @SerialName("total_installs") val totalInstalls : Int = 0,
    @SerialName("currently_playing_user_count") val currentlyPlayingUserCount : Int = 0,
    @SerialName("game_icon") val gameIcon : String = "",
    val media : List<Media> = emptyList()
)
