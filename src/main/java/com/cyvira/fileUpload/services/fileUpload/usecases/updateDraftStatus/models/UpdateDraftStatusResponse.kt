/*
 * Serializable reply model for an update-draft-status call: a status plus an optional error,
 * payload and message.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Keys absent from the input decode to NOSTRA_UNKNOWN or null.
 */
@Serializable
data class UpdateDraftStatusResponse(
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
    val error: NostraApiError? = null,
    val data: UpdateDraftStatusResponseData? = null,
    val message: String? = null
)
