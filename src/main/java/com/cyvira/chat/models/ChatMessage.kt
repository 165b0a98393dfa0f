package com.cyvira.chat.models

import com.google.firebase.database.PropertyName
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

/**
 * One chat message as shown in the conversation list. The default gives Firebase the no-argument
 * constructor it needs; the message itself is stored under "message".
 */
@Serializable
data class ChatMessage(
    @get:PropertyName("message")
    @set:PropertyName("message")
    var message: Message? = null,
) : BaseModel()
