package com.cyvira.common.data.compliance

import kotlinx.serialization.Serializable

/** The user's country and (for the US) state, as the region lookup reports them. */
@Serializable
data class LocationData(
    val country: CountryData? = null,
    val state: CountryData? = null
)
