/*
 * Carries a text post's description and content size under snake_case keys shared by Firebase
 * Realtime Database and kotlinx.serialization.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults on all fields give Firebase a no-argument constructor; a missing content_size stays
 * LANDSCAPE.
 */
@Serializable
data class TextPostContent(
    @get:PropertyName(value = "desc_text")
    @set:PropertyName(value = "desc_text")
    @SerialName(value = "desc_text")
    var descText: String? = null,

    @get:PropertyName(value = "content_size")
    @set:PropertyName(value = "content_size")
    @SerialName(value = "content_size")
    var contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE
)
