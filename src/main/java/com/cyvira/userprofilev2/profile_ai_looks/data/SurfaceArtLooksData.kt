/*
 * Holds one page of avatar results, read from the JSON key pageNo into pageNumber; absent keys
 * fall back to page 1, size 12 and no avatars.
 */
package com.cyvira.userprofilev2.profile_ai_looks.data

import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SurfaceArtLooksData (
    @SerialName("pageNo")
    val pageNumber: Int = 1,
    val pageSize: Int = 12,
    val avatars: List<SurfaceArtAvatar> = emptyList()
)
