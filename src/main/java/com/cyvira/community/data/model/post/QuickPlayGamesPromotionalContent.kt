/*
 * Serializable model of a quick-play games promotion, pairing an optional explore-more entry with
 * a list of games.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null and an empty list, so neither key is required in the payload.
 */
@Serializable
data class QuickPlayGamesPromotionalContent(
    @SerialName("explore_more")
    val quickPlayPromotionExploreMore: QuickPlayPromotionExploreMore? = null,
    @SerialName("games_data")
    val gamesData: List<QuickPlayGameData> = emptyList(),
)
