package com.cyvira.userprofilev2.followersfollowing.data

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Envelope of the following list: a missing status gives NOSTRA_UNKNOWN.
 */
@Serializable
data class FetchFollowingResponse(
    val data: FollowingResponseData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
) : BaseModel()
