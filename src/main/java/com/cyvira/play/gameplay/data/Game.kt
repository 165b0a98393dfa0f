/*
 * Serializable game record: id, game URL and a landscape flag defaulting to false.
 */
package com.cyvira.play.gameplay.data

import kotlinx.serialization.Serializable

@Serializable
data class Game(
    val id: String?, val gameUrl: String?, val isLandscape: Boolean? = false
)
