/*
 * Holds one chat message under two key sets: kotlinx.serialization uses the SerialName keys, while
 * Firebase Realtime Database reads and writes through PropertyName, so message_id and
 * clientMessageId name the same field.
 */
package com.cyvira.chat.models

import com.google.firebase.database.PropertyName
import com.cyvira.common.app.model.BaseModel
import com.cyvira.common.data.chat.ConversationParticipant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All parameters have defaults, which gives Firebase a no-argument constructor. Absent keys leave
 * time 0 and type UNKNOWN. messageSender has no PropertyName, so it keeps its own key in Firebase.
 */
@Serializable
data class Message(
    @SerialName("message_id")
    @get:PropertyName("clientMessageId")
    @set:PropertyName("clientMessageId")
    var clientMessageId: String? = null,

    @SerialName("client_timestamp")
    @get:PropertyName("time")
    @set:PropertyName("time")
    var messageTime: Long? = 0L,

    @SerialName("message_type")
    @get:PropertyName("type")
    @set:PropertyName("type")
    var type: String? = "UNKNOWN",

    @SerialName("sender_user_id")
    @get:PropertyName("creatorId")
    @set:PropertyName("creatorId")
    var creatorId: String? = null,

    @SerialName("content_data")
    @get:PropertyName("contentData")
    @set:PropertyName("contentData")
    var contentData: ChatContentData? = null,

    @SerialName("messageSender")
    var messageSender: ConversationParticipant? = null,
) : BaseModel()
