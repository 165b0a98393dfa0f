/*
 * Wraps the result of a data-practices fetch: an optional payload, an error and a status.
 */
package com.cyvira.userprofilev2.settings.data.model

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * When the JSON omits them, error becomes a fresh NostraApiError and status becomes
 * NOSTRA_UNKNOWN; data stays null.
 */
@Serializable
data class FetchDataPracticesResponse(
    val data: DataPractices? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
)
