/*
 * Serializable payload for the full-screen video screen, carrying the post and its shared
 * transition name.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent.models

import com.cyvira.community.data.model.post.Post
import kotlinx.serialization.Serializable

@Serializable
data class FullScreenVideoActivityScreenData(
    val post: Post,
    val transitionName: String
)
