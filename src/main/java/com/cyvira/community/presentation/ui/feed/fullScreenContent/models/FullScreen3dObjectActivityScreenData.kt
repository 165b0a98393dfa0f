/*
 * Serializable payload for the full-screen 3D object screen: the post and its shared-view
 * transition name.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent.models

import com.cyvira.community.data.model.post.Post
import kotlinx.serialization.Serializable

@Serializable
data class FullScreen3dObjectActivityScreenData(
    val post: Post,
    val sharedViewTransitionName: String
)
