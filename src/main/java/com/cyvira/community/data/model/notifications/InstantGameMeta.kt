/*
 * Decodes instant game details into a BaseModel subtype.
 */
package com.cyvira.community.data.model.notifications

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key text maps to subtitle; only game_id has no default, so decoding fails without it.
 */
@Serializable
data class InstantGameMeta(
    @SerialName("text") val subtitle: String? = null,
    @SerialName("game_id") val gameId: String,
    @SerialName("game_url") val gameUrl: String? = null,
) : BaseModel()
