/*
 * Carries one page of potential group members decoded from JSON, with snake_case keys mapped onto
 * the properties.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three properties has a default, so each key must be present for decoding to succeed.
 */
@Serializable
data class FetchPotentialGroupMembersData(
    @SerialName("page_no")
    val pageNo: Int,
    @SerialName("page_size")
    val pageSize: Int,
    @SerialName("potential_group_members")
    val potentialGroupMembers: List<GroupMember>
) : BaseModel()
