/*
 * Describes a video discussion post with an optional title, an optional description, PostVideo
 * entries and a content size read from the content_size key.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.app.model.BaseModel
import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscussionVideoPostData(
    val title: String? = null,
    val description: String? = null,
    val videos: List<PostVideo>? = listOf(),
    @SerialName("content_size")
    val contentSize: Constants.ContentSize?= Constants.ContentSize.LANDSCAPE
): BaseModel()
