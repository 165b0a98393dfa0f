/*
 * Pairs an action string with optional version data, serialized as a nested object; both fields
 * may be null.
 */
package com.cyvira.quick.play.models.toUnity

import kotlinx.serialization.Serializable

@Serializable
data class AppInfoToUnityModel(
    val action: String? = null,
    val data: AppInfoToUnityDataModel? = null,
)
