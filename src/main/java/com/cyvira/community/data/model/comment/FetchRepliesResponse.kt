/*
 * Carries the result of a replies fetch; missing fields decode as null data, a default error
 * object and NOSTRA_UNKNOWN status.
 */
package com.cyvira.community.data.model.comment

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class FetchRepliesResponse(
    val data: RepliesData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
): BaseModel()
