/*
 * Wraps a page of replies together with the API error and status fields of the response.
 */
package com.cyvira.community.presentation.ui.discussions.data

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * When keys are absent, data stays null, error holds a default NostraApiError and status is
 * NOSTRA_UNKNOWN.
 */
@Serializable
data class DiscussionReplyResponse(
    val data: DiscussionReplyData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
) : BaseModel()
