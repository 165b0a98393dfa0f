/*
 * Immutable snapshot of the paged avatar list. Its defaults mean nothing has loaded yet, page 1
 * comes next and loading shows.
 */
package com.cyvira.community.create.presentation.viewmodel

import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.network.ErrorResponse

data class SelectAiLooksState(
    val avatarList: List<SurfaceArtAvatar> = emptyList(),
    val lastPageNumber: Int = 0,
    val hasNextPage: Boolean = true,
    val isLoading: Boolean = true,
    val error: ErrorResponse? = null
)
