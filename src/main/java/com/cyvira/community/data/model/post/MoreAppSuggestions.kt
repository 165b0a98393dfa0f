/*
 * Groups an optional title with the list of suggested apps, decoded from JSON.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent app_list key yields an empty list.
 */
@Serializable
data class MoreAppSuggestions(
    @SerialName("more_apps_title") val moreAppsTitle: String? = null,
    @SerialName("app_list") val appList: List<MoreAppSuggestion> = emptyList()
)
