/*
 * Wraps the result of a comment fetch, holding the page data next to an error object and a status.
 */
package com.cyvira.community.data.model.comment

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * If a key is absent, data is null, error is a default NostraApiError instance and status is
 * NOSTRA_UNKNOWN.
 */
@Serializable
data class FetchCommentsResponse(
    val data: CommentsData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
) : BaseModel()
