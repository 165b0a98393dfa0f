/*
 * Serializable envelope for one listing payload. Missing fields fall back to null data, a default
 * error object and unknown status.
 */
package com.cyvira.userprofilev2.quickplaygames.data

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class QuickPlayListingGamesResponse(
    val data: QuickPlayListingGamesData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
)
