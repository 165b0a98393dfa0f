/*
 * Models an invite-members reply as data, error and status; each field has a default, so any of
 * their JSON keys may be absent.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InviteMembersResponse
    /**
     * Absent keys decode as a default InviteMembersData, a null error and a NOSTRA_UNKNOWN status.
     */
    constructor(
        @SerialName(value = "data")
        val data: InviteMembersData = InviteMembersData(),
        @SerialName(value = "error")
        val error: NostraApiError? = null,
        @SerialName(value = "status")
        val status: NostraApiStatus =
            NostraApiStatus.NOSTRA_UNKNOWN,
    ) : BaseModel()
