/*
 * Holds game notification metadata, mapping JSON keys such as text and app_icon onto differently
 * named properties.
 */
package com.cyvira.community.data.model.notifications

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * gameIcon has no default, so decoding fails if app_icon is absent.
 */
@Serializable
data class AndroidGameMeta(
    @SerialName("text")
    val subtitle: String? = null,
    @SerialName("app_icon")
    val gameIcon: String,
    @SerialName("app_url")
    val appUrl: String? = null,
    @SerialName("deeplink")
    val deeplink: String? = null,
) : BaseModel()
