/*
 * Serializable text content of a post, read from snake_case JSON keys.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent content_size decodes as LANDSCAPE; only an explicit JSON null yields null.
 */
@Serializable
data class TextPostContent(
    @SerialName("desc_text") val descText: String? = null,
    @SerialName("content_size") val contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE,
)
