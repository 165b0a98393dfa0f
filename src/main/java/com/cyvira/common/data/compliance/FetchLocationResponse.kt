package com.cyvira.common.data.compliance

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of the region lookup (api/v2/geo/findCountryState). */
@Serializable
data class FetchLocationResponse(
    @SerialName("data")
    val locationData: LocationData? = null,
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
) : BaseModel()
