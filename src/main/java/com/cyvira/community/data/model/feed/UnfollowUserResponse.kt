/*
 * Serializable response to an unfollow request, carrying optional data, a status and an error.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing JSON keys still decode; error defaults to a new
 * NostraApiError, not null.
 */
@Serializable
data class UnfollowUserResponse(
    val data: UnfollowUserData? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
    val error: NostraApiError? = NostraApiError(),
) : BaseModel()
