/*
 * Holds a reaction summary. The per-kind counts are kept as strings and stay null until set. The
 * loading flag starts true, reacting profiles come as a paged flow, and any error is kept
 * alongside.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import com.cyvira.network.ErrorResponse
import androidx.paging.PagingData
import com.cyvira.community.data.model.reactions.UserProfile
import kotlinx.coroutines.flow.Flow

data class ReactionDetailsState(
    val reactionsCount: String? = null,
    val nostraLikesCount: String? = null,
    val nostraBuffCount: String? = null,
    val nostraOgCount: String? = null,
    val nostraOpCount: String? = null,
    val loadingReactions: Boolean = true,
    val reactedProfiles: Flow<PagingData<UserProfile>>? = null,
    val error: ErrorResponse? = null
)
