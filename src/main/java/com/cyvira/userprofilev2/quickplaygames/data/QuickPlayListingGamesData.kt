/*
 * Holds the game list that the JSON carries under the "posts" key, read into the games property.
 */
package com.cyvira.userprofilev2.quickplaygames.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickPlayListingGamesData(
    @SerialName("posts") val games: List<QuickPlayGame>
) : BaseModel()
