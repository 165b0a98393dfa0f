package com.selrofen.nostra_login.model

import com.cyvira.common.data.compliance.CountryData
import kotlinx.serialization.Serializable

/**
 * Data of the country list call: every country, and where the backend places the user.
 */
@Serializable
data class LocationData(
    val countries: List<CountryData>? = null,
    val userLocation: UserLocationDetails? = null
)
