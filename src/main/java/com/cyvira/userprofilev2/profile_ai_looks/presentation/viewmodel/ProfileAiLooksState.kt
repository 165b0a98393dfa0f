/*
 * Snapshot of the paged AI looks screen; the defaults (page 0, loading, more pages expected) make
 * the first fetch request page 1.
 */
package com.cyvira.userprofilev2.profile_ai_looks.presentation.viewmodel

import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.network.ErrorResponse

data class ProfileAiLooksState(
    val avatarList: List<SurfaceArtAvatar> = emptyList(),
    val lastPageNumber: Int = 0,
    val hasNextPage: Boolean = true,
    val isLoading: Boolean = true,
    val error: ErrorResponse? = null
)
