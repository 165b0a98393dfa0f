/*
 * Decodes the JSON key play_tab_url; a missing key defaults to an empty string.
 */
package com.cyvira.play.gamediscovery.presentation.repo.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GamePlayData(
    @SerialName("play_tab_url")
    val playTabUrl: String? = ""
)
