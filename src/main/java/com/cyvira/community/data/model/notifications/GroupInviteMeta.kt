/*
 * Decodes group invite details from snake_case JSON keys with kotlinx.serialization.
 */
package com.cyvira.community.data.model.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so any key may be absent.
 */
@Serializable
data class GroupInviteMeta(
    @SerialName("conversation_id") val conversationId: String? = null,
    @SerialName("group_name") val groupName: String? = null,
    @SerialName("group_icon") val groupIcon: String? = null,
    @SerialName("group_members_count") val groupMembersCount: Int? = null
)
