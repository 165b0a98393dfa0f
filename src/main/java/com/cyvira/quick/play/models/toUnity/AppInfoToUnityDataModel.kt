/*
 * Serializable version name and code under snake_case serial names; when a field is absent, it
 * decodes as null and 0 respectively.
 */
package com.cyvira.quick.play.models.toUnity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppInfoToUnityDataModel(
    @SerialName("version_name")
    val versionName: String? = null,
    @SerialName("version_code")
    val versionCode: Int? = 0,
)
