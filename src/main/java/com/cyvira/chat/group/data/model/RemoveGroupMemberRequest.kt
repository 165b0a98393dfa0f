/*
 * Serializable remove-member request body with keys conversation_id and member_user_id. Both
 * fields are required non-null strings.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveGroupMemberRequest(
    @SerialName("conversation_id")
    val conversationId: String,

    @SerialName("member_user_id")
    val memberUserId: String
): BaseModel()
