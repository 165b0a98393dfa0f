/*
 * Wraps a page of reaction profiles with its API error and status.
 */
package com.cyvira.community.data.model.reactions

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Missing keys give null data, a default non-null error and NOSTRA_UNKNOWN status.
 */
@Serializable
data class ReactionProfilesResponse(
    val data: ReactionProfilesData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
) : BaseModel()
