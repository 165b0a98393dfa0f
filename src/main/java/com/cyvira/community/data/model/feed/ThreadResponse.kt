/*
 * Response envelope with a default on every field, so missing keys decode to an empty ThreadData,
 * a default NostraApiError and NOSTRA_UNKNOWN.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class  ThreadResponse(
    val data: ThreadData = ThreadData(),
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus= NostraApiStatus.NOSTRA_UNKNOWN
):BaseModel()
