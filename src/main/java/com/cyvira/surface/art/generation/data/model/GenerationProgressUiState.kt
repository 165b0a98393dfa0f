/*
 * Serializable UI state for looks-generation progress, holding the shown avatars, earlier results,
 * scroll position and trial-limit info.
 */
package com.cyvira.surface.art.generation.data.model

import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import kotlinx.serialization.Serializable

/**
 * endTime defaults to 15 seconds after each instance is built, and avatars starts with three
 * default-constructed SurfaceArtAvatar entries.
 */
@Serializable
data class GenerationProgressUiState(
    val endTime: Long = System.currentTimeMillis() + 15000,
    val uiProgressState: AvatarContentState = AvatarContentState.GENERATING_LOOKS,
    val shouldScroll: Boolean = false,
    val lastPosition: Int = 1,
    val avatars: List<SurfaceArtAvatar> = listOf(SurfaceArtAvatar(), SurfaceArtAvatar(), SurfaceArtAvatar()),
    val previouslyGeneratedAvatars: List<SurfaceArtAvatar> = emptyList(),
    val trialsRemaining: Int = 0,
    val resetInHours: Int = 0,
    val showTrialsExhaustedDialog: Boolean = false,
)
