package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * IMAGE post content. Keys match in both Firebase and kotlinx JSON; all-default parameters give
 * Firebase its no-arg constructor.
 */
@Serializable
data class ImagePostContent(
    @get:PropertyName("desc_text")
    @set:PropertyName("desc_text")
    @SerialName("desc_text")
    var descText: String? = null,

    @get:PropertyName("images")
    @set:PropertyName("images")
    var images: List<PostImage>? = emptyList(),

    @get:PropertyName("content_size")
    @set:PropertyName("content_size")
    @SerialName("content_size")
    var contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE
)
