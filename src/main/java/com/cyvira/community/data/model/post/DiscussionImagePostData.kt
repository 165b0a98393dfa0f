package com.cyvira.community.data.model.post

import com.cyvira.common.app.model.BaseModel
import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A discussion with an image: title, description and the image(s).
 */
@Serializable
data class DiscussionImagePostData(
    val title: String? = null,
    val description: String? = null,
    val images: List<PostImage>? = listOf(),
    @SerialName("content_size")
    val contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE
) : BaseModel()
