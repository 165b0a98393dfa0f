package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data of the game details section: version, developer and other metadata of a game.
 */
@Serializable
data class GameDetailsSectionData(
    val heading: String? = null,
    val version: String? = null,
    @SerialName("last_updated") val lastUpdated: Long? = null,
    @SerialName("developer_name") val developerName: String? = null,
    val size: String? = null,
    @SerialName("in_app_purchase") val inAppPurchase: String? = null,
    @SerialName("age_rating") val ageRating: String? = null
)
