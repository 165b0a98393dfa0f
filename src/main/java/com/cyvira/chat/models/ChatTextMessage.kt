/*
 * Holds the text body of one chat message.
 */
package com.cyvira.chat.models

import com.google.firebase.database.PropertyName
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

/**
 * PropertyName on both getter and setter keeps the Firebase database key as "message"; the null
 * default gives Firebase a no-argument constructor.
 */
@Serializable
data class ChatTextMessage(
    @get:PropertyName("message") @set:PropertyName("message") var message: String? = null,
) : BaseModel()
