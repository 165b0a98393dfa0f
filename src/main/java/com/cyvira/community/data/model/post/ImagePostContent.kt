/*
 * Image post body: optional text, its image list and a content size.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName

/**
 * Absent keys yield no images and LANDSCAPE size.
 */
@kotlinx.serialization.Serializable
data class ImagePostContent(
    @SerialName("desc_text") val descText: String? = null,
    val images: List<PostImage>? = emptyList(),
    @SerialName("content_size") val contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE,
)
