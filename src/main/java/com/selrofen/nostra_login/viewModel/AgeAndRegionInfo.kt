/*
 * Bundles an age and location data, either of which may be null.
 */
package com.selrofen.nostra_login.viewModel

import com.cyvira.common.data.compliance.LocationData

data class AgeAndRegionInfo(
    val age: Int?,
    val locationData: LocationData?
)
