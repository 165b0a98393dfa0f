/*
 * Models the serialized response that fetches AI looks: page data, an error and a status. Absent
 * keys decode to defaults, and status falls back to NOSTRA_UNKNOWN.
 */
package com.cyvira.userprofilev2.profile_ai_looks.data

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * The error field is nullable, so an explicit JSON null decodes, while an absent key yields
 * NostraApiError().
 */
@Serializable
data class FetchMyAiLooksResponse(
    val data: SurfaceArtLooksData = SurfaceArtLooksData(),
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
)
