package com.cyvira.chat.models

import com.google.firebase.database.PropertyName
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

/**
 * Content of a SingleVideoMessage message: the media and the optional caption text. Defaults give Firebase
 * a no-argument constructor.
 */
@Serializable
data class ChatSingleVideoMessage(
    @get:PropertyName("media")
    @set:PropertyName("media")
    var media: ChatMedia? = null,

    @get:PropertyName("text")
    @set:PropertyName("text")
    var text: String? = null,
) : BaseModel()
