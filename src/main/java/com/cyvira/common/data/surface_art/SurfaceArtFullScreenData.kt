/*
 * Serializable full-screen viewer state: avatars to show, the entry source, the shown position and
 * the last page number.
 */
package com.cyvira.common.data.surface_art

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

/**
 * The defaults give an empty list at index 0 and page 0, and this class does not range-check
 * currentIndex.
 */
@Serializable
data class SurfaceArtFullScreenData(
    val avatars: List<SurfaceArtAvatar> = listOf(),
    val source: AiLooksFullScreenSource = AiLooksFullScreenSource.AI_LOOKS_GENERATION,
    val currentIndex: Int = 0,
    val lastPageNumber: Int = 0,
) : BaseModel()
