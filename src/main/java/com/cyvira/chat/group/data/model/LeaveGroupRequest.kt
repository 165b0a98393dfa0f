/*
 * Holds one required conversation id, serialized under the JSON key conversation_id.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeaveGroupRequest constructor(
    @SerialName(value = "conversation_id")
    val conversationId: String,
) : BaseModel()
