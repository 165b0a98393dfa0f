/*
 * Serializable payload of a video post: a description, its videos and a content size.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys default to null text, an empty video list and landscape size.
 */
@Serializable
data class VideoPostContent(
    @SerialName("desc_text") val descText: String? = null,
    @SerialName("videos") val videos: List<PostVideo>? = emptyList(),
    @SerialName("content_size") val contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE
)
