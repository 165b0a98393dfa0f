package com.cyvira.community.data.model.post

import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An app-suggestion card: the group header (up to three creator images, title, subtitle), the
 * suggested app with its preview, and an optional "more apps" list. Missing keys decode as null.
 */
@Serializable
data class AppSuggestionContent(
    @SerialName("creator_image") val creatorImage: String? = null,
    @SerialName("creator_image_2") val creatorImage2: String? = null,
    @SerialName("creator_image_3") val creatorImage3: String? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("subtitle") val subtitle: String? = null,
    @SerialName("text") val text: String? = null,
    @SerialName("content_size") val size: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE,
    @SerialName("app_name") val appName: String? = null,
    @SerialName("rating") val rating: Float? = null,
    @SerialName("preview_image") val previewImage: String? = null,
    @SerialName("icon_image") val iconImage: String? = null,
    @SerialName("store_url") val storeUrl: String? = null,
    @SerialName("website_url") val websiteUrl: String? = null,
    @SerialName("link") val link: String? = null,
    @SerialName("more_apps") val moreApps: MoreAppSuggestions? = null,
)
