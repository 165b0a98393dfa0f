package com.cyvira.community.create.presentation.viewmodel

import com.cyvira.common.data.compliance.LocationData
import com.cyvira.community.create.data.model.FetchDefaultThreadFeature
import com.cyvira.community.create.data.model.SelectedThreadData
import com.cyvira.community.create.data.model.SurfaceArtPostCreationState

/**
 * Immutable snapshot of the create-post screen; avatarList and postMediaItems are untyped, so
 * readers must cast their elements. locationData may be null.
 */
data class CreatePostUiState(
    val selectedThreadData: SelectedThreadData,
    val avatarList: List<*>,
    val feature: FetchDefaultThreadFeature,
    val creationState: SurfaceArtPostCreationState,
    val showDiscardDialog: Boolean,
    val locationData: LocationData?,
    val postText: String,
    val postMediaItems: List<*>
)
