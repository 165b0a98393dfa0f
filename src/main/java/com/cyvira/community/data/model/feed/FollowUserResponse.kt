/*
 * Decodes the follow-user API reply into a serializable model holding data, status and error.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys still decode; error defaults to a non-null instance.
 */
@Serializable
data class FollowUserResponse(
    val data: FollowUserData? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
    val error: NostraApiError? = NostraApiError()
): BaseModel()
