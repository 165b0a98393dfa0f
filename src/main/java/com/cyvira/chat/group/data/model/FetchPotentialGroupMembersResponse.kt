/*
 * Pairs a page of potential group members with an API status and error, and has BaseModel as its
 * supertype.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Omitted keys decode to NOSTRA_OK, null data and a default NostraApiError.
 */
@Serializable
data class FetchPotentialGroupMembersResponse(
    val status: NostraApiStatus? = NostraApiStatus.NOSTRA_OK,
    val data: FetchPotentialGroupMembersData? = null,
    val error: NostraApiError? = NostraApiError()
) : BaseModel()
