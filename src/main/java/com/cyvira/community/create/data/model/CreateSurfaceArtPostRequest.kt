/*
 * Request body for creating a surface art post in a thread and group, extending BaseModel.
 */
package com.cyvira.community.create.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only threadId and groupId are required; text and avatars default to empty.
 */
@Serializable
data class CreateSurfaceArtPostRequest(
    @SerialName("thread_id")
    val threadId: String,

    @SerialName("group_id")
    val groupId: String,

    @SerialName("post_text")
    val postText: String = "",

    @SerialName("avatars")
    val avatars: List<SurfaceArtAvatar> = emptyList()
) : BaseModel()
