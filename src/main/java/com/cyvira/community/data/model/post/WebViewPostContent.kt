/*
 * Serializable payload of a web-view post: a description, a page URL, a redirection URL and a
 * content size.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys default to null text and URLs, and to landscape content size.
 */
@Serializable
data class WebViewPostContent(
    @SerialName("desc_text") val descText: String? = null,
    @SerialName("web_view_url") val webViewUrl: String? = null,
    @SerialName("redirection_url") val redirectionUrl: String? = null,
    @SerialName("content_size") val contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE
)
