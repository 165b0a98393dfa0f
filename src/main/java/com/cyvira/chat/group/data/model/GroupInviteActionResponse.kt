/*
 * Wraps the reply to a group invite action; missing fields default to status NOSTRA_OK, null data
 * and a default-constructed NostraApiError.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class GroupInviteActionResponse(
    val status: NostraApiStatus? = NostraApiStatus.NOSTRA_OK,
    val data: GroupInviteActionData? = null,
    val error: NostraApiError? = NostraApiError()
)
