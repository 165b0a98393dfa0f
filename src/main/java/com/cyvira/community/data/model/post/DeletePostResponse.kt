/*
 * Carries a post-deletion payload, its error object and a status for serialization.
 */
package com.cyvira.community.data.model.post

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Absent fields fall back to a default error instance and an unknown status.
 */
@Serializable
public data class DeletePostResponse(
    val data: DeletePostData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
)
