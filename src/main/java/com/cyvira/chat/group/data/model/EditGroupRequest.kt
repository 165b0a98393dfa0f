/*
 * Serializable body for editing a group, naming the conversation, its new name and optional
 * group_photo media, which defaults to an empty list.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.MediaFileData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditGroupRequest(
    @SerialName(value = "conversation_id") val conversationId: String,
    @SerialName(value = "group_name") val updatedGroupName: String,
    @SerialName(value = "group_photo") val groupPhoto: List<MediaFileData> = listOf(),
): BaseModel()
