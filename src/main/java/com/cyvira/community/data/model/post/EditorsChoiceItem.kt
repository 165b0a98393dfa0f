/*
 * Holds one featured item as kotlinx.serialization reads it from JSON.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName

/**
 * With defaults on every field, absent keys leave id empty and rating zero.
 */
@kotlinx.serialization.Serializable
data class EditorsChoiceItem(
    val id: String? = "",
    val title: String? = null,
    @SerialName("video_url") val videoUrl: String? = null,
    @SerialName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerialName("game_url") val gameUrl: String? = null,
    val rating: Float? = 0f,
    val category: String? = null
)
