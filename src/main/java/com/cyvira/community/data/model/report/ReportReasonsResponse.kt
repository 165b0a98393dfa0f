/*
 * Deserialized reply carrying report reasons, an error and a status.
 */
package com.cyvira.community.data.model.report

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Absent JSON fields take these defaults, but an explicit JSON null still yields null.
 */
@Serializable
data class ReportReasonsResponse(
    val data: List<ReportReason>? = emptyList(),
    val error: NostraApiError? = null,
    val status: NostraApiStatus? = NostraApiStatus.NOSTRA_UNKNOWN,
)
