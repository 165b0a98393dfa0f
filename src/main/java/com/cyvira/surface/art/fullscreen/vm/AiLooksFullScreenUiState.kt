/*
 * Immutable state of the full-screen avatar viewer: loaded avatars, source, current index, paging
 * position, and flags for pending actions, delete dialog and list changes.
 */
package com.cyvira.surface.art.fullscreen.vm

import com.cyvira.common.data.surface_art.AiLooksFullScreenSource
import com.cyvira.common.data.surface_art.SurfaceArtAvatar

data class AiLooksFullScreenUiState(
    val avatars: List<SurfaceArtAvatar>,
    val source: AiLooksFullScreenSource,
    val currentIndex: Int,
    val lastPageNumber: Int,
    val hasNextPage: Boolean,
    val isActionInProgress: Boolean,
    val showDeleteConfirmationDialog: Boolean,
    val isAvatarListModified: Boolean,
)
