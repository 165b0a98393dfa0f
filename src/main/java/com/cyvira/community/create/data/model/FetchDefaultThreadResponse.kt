/*
 * Decoded response for fetching a default thread, with data, error and status fields.
 */
package com.cyvira.community.create.data.model

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to null, null and NOSTRA_UNKNOWN.
 */
@Serializable
data class FetchDefaultThreadResponse(
    @SerialName("data")
    val data: SelectedThreadData? = null,

    @SerialName("error")
    val error: NostraApiError? = null,

    @SerialName("status")
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
)
