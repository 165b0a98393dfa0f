/*
 * Describes one suggested app, mapping snake_case JSON keys onto nullable Kotlin fields.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because every field has a default, missing keys decode to null instead of failing.
 */
@Serializable
data class MoreAppSuggestion(
    @SerialName("app_icon_url") val appIconUrl: String? = null,
    @SerialName("app_name") val appName: String? = null,
    @SerialName("app_url") val appUrl: String? = null
)
