/*
 * Serializable group of recently played games with a resource URL; games defaults to an empty
 * list.
 */
package com.cyvira.userprofilev2.profileinfo.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class RecentlyPlayedGames(
    val games: List<RecentlyPlayedGameData>? = listOf(),
    val resourceUrl: String?
): BaseModel()
