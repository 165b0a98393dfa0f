package com.selrofen.nostra_login.model

import com.cyvira.common.data.compliance.LocationData
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Reply of the region lookup: the country and state the backend places the user in.
 */
@Serializable
data class UserCountryInfoModel(
    val statusCode: NostraApiStatus? = null,
    val error: NostraApiError? = null,
    val locationData: LocationData? = null
)
