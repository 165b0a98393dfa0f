package com.cyvira.community.presentation.ui.feed.fragment

import com.cyvira.network.ErrorResponse
import kotlinx.coroutines.flow.Flow

data class ReactionDetailsState(
    val reactionsCount: String?,
    val nostraLikesCount: String?,
    val nostraBuffCount: String?,
    val nostraOgCount: String?,
    val nostraOpCount: String?,
    val loadingReactions: Boolean,
    val reactedProfiles: Flow<*>?,
    val error: ErrorResponse?
)
