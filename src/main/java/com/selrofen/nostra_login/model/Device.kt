/*
 * Serializable device description that maps the JSON keys api_level and device_type onto Kotlin
 * properties.
 */
package com.selrofen.nostra_login.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Device(
    @SerialName("api_level")
    val apiLevel: Int = 0,
    @SerialName("device_type")
    val deviceType: String? = null,
)
