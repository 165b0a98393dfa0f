/*
 * Wire shapes for blocking. Each request sends the other user's id as user_id, and both replies
 * carry BlockUserData, so block and unblock results are read the same way. Absent reply fields
 * decode to null, and a missing status to NOSTRA_UNKNOWN.
 */
package com.cyvira.common.block.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.common.user.model.UserStatus
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of POST /app/users/block. */
@Serializable
data class BlockUserRequest(
    @SerialName("user_id") val userId: String
) : BaseModel()

/** Body of POST /app/users/unblock. */
@Serializable
data class UnblockUserRequest(
    @SerialName("user_id") val userId: String
) : BaseModel()

/** The other user's id and relation after a block or unblock. */
@Serializable
data class BlockUserData(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("user_status") val userStatus: UserStatus? = null
)

@Serializable
data class BlockUserResponse(
    val data: BlockUserData? = null,
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
) : BaseModel()

/**
 * Same shape as BlockUserResponse, but its own type, so each repository call's Flow has a distinct
 * result type.
 */
@Serializable
data class UnblockUserResponse(
    val data: BlockUserData? = null,
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
) : BaseModel()
