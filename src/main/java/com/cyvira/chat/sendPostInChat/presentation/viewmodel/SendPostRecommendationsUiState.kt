package com.cyvira.chat.sendPostInChat.presentation.viewmodel

import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import com.cyvira.chat.sendPostInChat.data.model.SharedPostDetails
import com.cyvira.common.data.surface_art.SurfaceArtAvatar

/**
 * Loading, success and error flags are separate booleans, so nothing stops two from being true at
 * once; null post, community or avatar means not yet loaded or absent.
 */
data class SendPostRecommendationsUiState(
    val recommendationsSize: Int,
    val loadingRecommendations: Boolean,
    val postDetails: SharedPostDetails?,
    val joinCommunitySuccess: Boolean,
    val joinCommunityLoading: Boolean,
    val community: SharedCommunityDetails?,
    val surfaceArtAvatar: SurfaceArtAvatar?,
    val sendMessageLoader: Boolean,
    val sendMessageSuccess: Boolean,
    val sendMessageError: Boolean,
    val error: Boolean
)
