/*
 * Pairs an optional trial-status payload with an error and a status for serialization.
 */
package com.cyvira.surface.art.commons.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null data, a default NostraApiError and NOSTRA_UNKNOWN status.
 */
@Serializable
data class CheckGenerationTrialStatusResponse(
    val data: CheckGenerationTrialStatusData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
) : BaseModel()
