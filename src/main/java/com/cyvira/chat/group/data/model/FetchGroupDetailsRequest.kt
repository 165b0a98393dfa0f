/*
 * Serializable body that requests one group's details by its conversation id.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FetchGroupDetailsRequest(
    @SerialName(value = "conversation_id") val conversationId: String,
) : BaseModel()
