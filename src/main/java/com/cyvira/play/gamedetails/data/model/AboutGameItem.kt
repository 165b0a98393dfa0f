/*
 * Serializable item pairing optional text with an optional Media value.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AboutGameItem(
    val text: String? = null,
    val media: Media? = null
)
