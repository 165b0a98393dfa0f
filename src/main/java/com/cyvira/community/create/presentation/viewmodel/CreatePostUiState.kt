package com.cyvira.community.create.presentation.viewmodel

import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.community.data.model.post.PostMedia
import com.cyvira.common.data.compliance.LocationData
import com.cyvira.community.create.data.model.FetchDefaultThreadFeature
import com.cyvira.community.create.data.model.SelectedThreadData
import com.cyvira.community.create.data.model.SurfaceArtPostCreationState

/**
 * Immutable snapshot of the create-post screen: the selected thread, the attached AI looks or
 * media, and the post text. locationData may be null.
 */
data class CreatePostUiState(
    val selectedThreadData: SelectedThreadData,
    val avatarList: List<SurfaceArtAvatar>,
    val feature: FetchDefaultThreadFeature,
    val creationState: SurfaceArtPostCreationState,
    val showDiscardDialog: Boolean,
    val locationData: LocationData?,
    val postText: String,
    val postMediaItems: List<PostMedia>
)
