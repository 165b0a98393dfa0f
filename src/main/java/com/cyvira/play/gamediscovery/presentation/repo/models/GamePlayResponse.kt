/*
 * Response envelope where status and message default to empty and data to null when absent.
 */
package com.cyvira.play.gamediscovery.presentation.repo.models

import kotlinx.serialization.Serializable

@Serializable
data class GamePlayResponse(
    val status: String? = "",
    val message: String? = "",
    val data: GamePlayData? = null
)
