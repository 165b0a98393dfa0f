/*
 * Serializable body for creating a group chat from a name and the user ids of its members.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateGroupRequest(
    @SerialName(value = "group_name") val groupName: String,
    @SerialName(value = "members_user_ids") val membersUserIds: List<String>,
): BaseModel()
