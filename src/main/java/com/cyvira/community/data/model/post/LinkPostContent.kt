/*
 * Holds a link post's body decoded from snake_case JSON: optional description text, link data and
 * a display size.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing content_size decodes as LANDSCAPE, while an explicit null stays null.
 */
@Serializable
data class LinkPostContent(
    @SerialName("desc_text")
    val descText: String? = null,
    @SerialName("link_data")
    val linkData: LinkData? = null,
    @SerialName("content_size")
    val contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE
)
