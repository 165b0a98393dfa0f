/*
 * Holds the selected thread state and the avatars offered while composing a post.
 */
package com.cyvira.common.data.createpost

import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import kotlinx.serialization.Serializable

/**
 * Both fields default to empty values, so decoding succeeds when either is missing.
 */
@Serializable
data class CreatePostScreenData(
    val selectedThreadData: SelectedThreadState = SelectedThreadState(),
    val avatars: List<SurfaceArtAvatar> = emptyList()
)
