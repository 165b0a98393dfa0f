package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * API response wrapper carrying [GroupDetails].
 */
@Serializable
data class GroupDetailsResponse(
    val data: GroupDetails = GroupDetails(),
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
) : BaseModel()
