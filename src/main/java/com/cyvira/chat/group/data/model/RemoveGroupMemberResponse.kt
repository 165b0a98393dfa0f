/*
 * Models the remove-member reply. Missing fields fall back to null or NOSTRA_UNKNOWN, and unlike
 * LeaveGroupResponse it does not extend BaseModel.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class RemoveGroupMemberResponse(
    val data: RemoveGroupMemberData? = null,
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
)
