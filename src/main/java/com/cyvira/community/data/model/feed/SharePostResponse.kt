/*
 * Response wrapper pairing share data with a network error and status.
 */
package com.cyvira.community.data.model.feed

import androidx.annotation.Keep
import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to empty share data, a default-constructed error and NOSTRA_UNKNOWN.
 */
@Keep
@Serializable
data class SharePostResponse(
    val data: SharePostData = SharePostData(),
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
): BaseModel()
