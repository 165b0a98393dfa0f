package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field carries a snake_case key for kotlinx serialization and, on both getter and setter, for
 * Firebase. The content is "content" in JSON, as the post endpoint (also read by the feed's Post)
 * sends it, and "content_data" in database records. Defaults on every parameter give the
 * no-argument constructor Firebase needs; metaData is never null.
 */
@Serializable
data class SharedPostDetails(
    @SerialName("content")
    @get:PropertyName("content_data")
    @set:PropertyName("content_data")
    var contentData: SharedPostContent? = null,

    @SerialName("meta_data")
    @get:PropertyName("meta_data")
    @set:PropertyName("meta_data")
    var metaData: SharedPostMetaData = SharedPostMetaData(),

    @SerialName("post_id")
    @get:PropertyName("post_id")
    @set:PropertyName("post_id")
    var postId: String? = null,

    @SerialName("post_type")
    @get:PropertyName("post_type")
    @set:PropertyName("post_type")
    var postType: String? = null
) : BaseModel()
