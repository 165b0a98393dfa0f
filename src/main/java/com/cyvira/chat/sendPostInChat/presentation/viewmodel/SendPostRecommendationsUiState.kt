/*
 * Holds the screen state for sending a post: the recommendation count and its loading flag, the
 * shared post and community details, the join-community and send-message progress flags, and a
 * general error flag. Every field has a default, so the no-argument constructor gives the initial
 * empty state.
 */
package com.cyvira.chat.sendPostInChat.presentation.viewmodel

import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import com.cyvira.chat.sendPostInChat.data.model.SharedPostDetails
import com.cyvira.common.data.surface_art.SurfaceArtAvatar

data class SendPostRecommendationsUiState(
    val recommendationsSize: Int = 0,
    val loadingRecommendations: Boolean = false,
    val postDetails: SharedPostDetails? = null,
    val joinCommunitySuccess: Boolean = false,
    val joinCommunityLoading: Boolean = false,
    val community: SharedCommunityDetails? = null,
    val surfaceArtAvatar: SurfaceArtAvatar? = null,
    val sendMessageLoader: Boolean = false,
    val sendMessageSuccess: Boolean = false,
    val sendMessageError: Boolean = false,
    val error: Boolean = false
)
