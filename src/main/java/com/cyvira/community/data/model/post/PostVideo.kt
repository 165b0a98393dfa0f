/*
 * Describes a post's video (URLs, thumbnail, live flag and size), with camelCase JSON keys and
 * defaults for every field.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.Serializable

@Serializable
data class PostVideo(
    val url: String? = null,
    val thumbnail: String? = null,
    val processedUrl: String? = null,
    val thumbnailBlurHash: String? = null,
    val isLive: Boolean? = false,
    val height: Float? = 0f,
    val width: Float? = 0f,
)
