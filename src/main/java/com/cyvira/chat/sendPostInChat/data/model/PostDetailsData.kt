/*
 * Wraps an optional shared post in a serializable model extending BaseModel.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class PostDetailsData(
    val post: SharedPostDetails? = null
): BaseModel()
