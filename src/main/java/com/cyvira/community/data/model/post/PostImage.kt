/*
 * Serializable image entry with optional url, blurHash and thumbnail strings.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.Serializable

@Serializable
data class PostImage(
    val url: String? = null,
    val blurHash: String? = null,
    val thumbnail: String? = null,
)
