/*
 * Serializable response to adding a comment, holding the created UserComment, an error object and
 * a status.
 */
package com.cyvira.community.data.model.comment

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * A field missing from the body decodes to its default: data is null, error is a default
 * NostraApiError rather than null, and status is NOSTRA_UNKNOWN.
 */
@Serializable
data class AddCommentResponse(
    val data: UserComment? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
)
