/*
 * Response envelope for adding a reply. When fields are missing from the payload, data is null,
 * error becomes a default NostraApiError and status falls back to NOSTRA_UNKNOWN.
 */
package com.cyvira.community.presentation.ui.discussions.data

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class AddReplyToDiscussionResponse(
    val data: DiscussionReply? = null,
    val error: NostraApiError? =  NostraApiError(),
    val status: NostraApiStatus =  NostraApiStatus.NOSTRA_UNKNOWN,
): BaseModel()
