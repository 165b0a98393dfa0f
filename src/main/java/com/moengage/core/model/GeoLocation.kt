/*
 * Serializable latitude and longitude pair whose toString prints both, e.g.
 * GeoLocation(latitude=1.5, longitude=2.0).
 */
package com.moengage.core.model

import kotlinx.serialization.Serializable

@Serializable
class GeoLocation(val latitude: Double, val longitude: Double) {
    override fun toString(): String {
        return "GeoLocation(latitude=$latitude, longitude=$longitude)"
    }
}
