/*
 * Deserialized reply to a join request, holding the join result, a status and an error.
 */
package com.cyvira.community.data.model.subscribeCommunity

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A missing error key yields a default NostraApiError rather than null, and a missing status
 * becomes NOSTRA_UNKNOWN.
 */
@Serializable
data class JoinCommunityResponse(
    val data: JoinCommunityData? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
    val error: @Contextual NostraApiError? = NostraApiError(),
) : BaseModel()
