/*
 * Serializable BaseModel payload with an optional community id, post id and surface art avatar,
 * all defaulting to null.
 */
package com.cyvira.common.data.chat

import com.cyvira.common.app.model.BaseModel
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import kotlinx.serialization.Serializable

@Serializable
data class SendMsgInChatData (
    val communityId: String? = null,
    val postId: String? = null,
    val surfaceArtAvatar: SurfaceArtAvatar? = null
): BaseModel()
