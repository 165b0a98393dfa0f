/*
 * Serializable response that wraps FollowUserData; fields missing from the JSON default to null
 * data, NOSTRA_UNKNOWN status and a new NostraApiError.
 */
package com.cyvira.userprofilev2.profileinfo.data

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class FollowUserResponse(
    val data: FollowUserData? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
    val error: NostraApiError? = NostraApiError()
) : BaseModel()
