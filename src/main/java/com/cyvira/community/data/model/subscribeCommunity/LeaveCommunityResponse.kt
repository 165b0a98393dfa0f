/*
 * Wraps a leave-community reply as optional data, a status and an error.
 */
package com.cyvira.community.data.model.subscribeCommunity

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A missing status decodes as NOSTRA_UNKNOWN, and error uses a contextual serializer, defaulting
 * to a new NostraApiError.
 */
@Serializable
data class LeaveCommunityResponse(
    val data: LeaveCommunityData? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
    @Contextual
    val error: NostraApiError? = NostraApiError(),
) : BaseModel()
