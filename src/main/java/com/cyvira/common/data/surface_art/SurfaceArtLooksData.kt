/*
 * Describes one page of avatars read from JSON, mapping the snake_case keys onto properties.
 */
package com.cyvira.common.data.surface_art

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys default to page 1, a page size of 12 and no avatars.
 */
@Serializable
data class SurfaceArtLooksData(
    @SerialName("page_no") val pageNumber: Int = 1,
    @SerialName("page_size") val pageSize: Int = 12,
    @SerialName("avatars") val avatars: List<SurfaceArtAvatar> = emptyList()
)
