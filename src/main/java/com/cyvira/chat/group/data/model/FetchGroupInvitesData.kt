/*
 * Carries one page of group invites decoded from JSON, with snake_case keys mapped onto the Kotlin
 * properties.
 */
package com.cyvira.chat.group.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FetchGroupInvitesData(
    @SerialName("page_no")
    val pageNo: Int,
    @SerialName("page_size")
    val pageSize: Int,
    @SerialName("group_invites")
    val groupInvites: List<GroupInvite>
)
