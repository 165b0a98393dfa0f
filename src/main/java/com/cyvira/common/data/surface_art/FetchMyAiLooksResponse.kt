/*
 * Serializable response envelope holding looks data, an optional error and a status.
 */
package com.cyvira.common.data.surface_art

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON with absent keys still decodes: empty data, a default error
 * object and NOSTRA_UNKNOWN status.
 */
@Serializable
data class FetchMyAiLooksResponse(
    val data: SurfaceArtLooksData = SurfaceArtLooksData(),
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
)
