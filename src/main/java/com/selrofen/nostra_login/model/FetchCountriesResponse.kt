/*
 * Reply envelope for a countries fetch; status defaults to NOSTRA_OK, so a reply without a status
 * field deserializes as success.
 */
package com.selrofen.nostra_login.model

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class FetchCountriesResponse(
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_OK,
    val error: NostraApiError? = null,
    val data: LocationData? = null,
)
