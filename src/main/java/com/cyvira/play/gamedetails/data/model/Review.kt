/*
 * Holds one review's id, text and author names, decoded from snake_case JSON keys. Every field is
 * nullable and defaults to null, so a review missing any key still decodes.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Review(
    val id: String? = null,
    val text: String? = null,
    @SerialName("user_full_name") val userFullName: String? = null,
    @SerialName("user_display_name") val userDisplayName: String? = null,
    @SerialName("user_id") val userId: String? = null
)
