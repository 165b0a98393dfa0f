package com.cyvira.userprofilev2.followersfollowing.data

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Envelope of the followers list: a missing status gives NOSTRA_UNKNOWN.
 */
@Serializable
data class FetchFollowersResponse(
    val data: FollowersResponseData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
) : BaseModel()
