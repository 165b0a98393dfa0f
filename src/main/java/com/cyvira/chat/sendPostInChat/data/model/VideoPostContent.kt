package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * VIDEO: multiple selected media stored and serialized in Realtime DB
 */
@Serializable
data class VideoPostContent(

    @get:PropertyName("desc_text")   // tell Firebase to use "desc_text"
    @set:PropertyName("desc_text")   // same for setter
    @SerialName("desc_text")         // tell kotlinx.serialization to use this name
    var descText: String? = null,

    @get:PropertyName("videos")      // Realtime DB “videos”
    @set:PropertyName("videos")
    var videos: List<PostMedia>? = emptyList(),

    @get:PropertyName("content_size") // Realtime DB “content_size”
    @set:PropertyName("content_size")
    @SerialName("content_size")
    var contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE

)
