/*
 * Serializable version pair with snake_case JSON keys; a missing key decodes as a null name or a
 * zero code.
 */
package com.cyvira.quick.play.models.launch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LaunchUnityAppInfoModel(
    @SerialName("version_name") val versionName: String? = null,
    @SerialName("version_code") val versionCode: Int? = 0
)
