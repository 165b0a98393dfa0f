/*
 * Carries the decoded content of a surface art image post: its description, title, call-to-action
 * text and avatars, read from snake_case keys.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys take defaults: null texts, no avatars and LANDSCAPE content size.
 */
@Serializable
data class SurfaceArtImagePostContent(
    @SerialName("desc_text")
    val descText: String? = null,
    val title: String? = null,
    @SerialName("cta_text")
    val ctaText: String? = null,
    val avatars: List<SurfaceArtAvatar> = emptyList(),
    @SerialName("content_size")
    val contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE
)
