/*
 * Models a leave-group reply for serialization. Every field has a default, so a payload missing
 * data, error or status still decodes.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class LeaveGroupResponse(
    val data: LeaveGroupData? = null,
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
): BaseModel()
