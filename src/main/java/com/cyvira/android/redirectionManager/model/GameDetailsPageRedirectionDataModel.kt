/*
 * Serializable model carrying an optional game_id, which defaults to null when the field is
 * absent.
 */
package com.cyvira.android.redirectionManager.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameDetailsPageRedirectionDataModel(

    @SerialName("game_id")
    val gameId: String? = null
)
