/*
 * Serializable response to a follow call, pairing optional data with a status and an error.
 */
package com.cyvira.chat.suggestfriends.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class FollowUserResponse
/**
 * Absent fields fall back to null data, NOSTRA_UNKNOWN status and a fresh NostraApiError instead
 * of null.
 */
internal constructor(
    val data: FollowUserData? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
    val error: NostraApiError? = NostraApiError()
) : BaseModel()
