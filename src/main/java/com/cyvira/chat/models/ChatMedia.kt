package com.cyvira.chat.models

import com.google.firebase.database.PropertyName
import com.cyvira.common.app.model.BaseModel
import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One image or video of a media message. Serialization and Firebase use the same snake_case keys;
 * isSelected is local UI state only (the selected thumbnail of the full-screen viewer).
 */
@Serializable
data class ChatMedia(
    @SerialName("media_url")
    @get:PropertyName("media_url")
    @set:PropertyName("media_url")
    var mediaUrl: String? = null,

    @SerialName("mime_type")
    @get:PropertyName("mime_type")
    @set:PropertyName("mime_type")
    var mimeType: String? = null,

    @SerialName("thumbnail_url")
    @get:PropertyName("thumbnail_url")
    @set:PropertyName("thumbnail_url")
    var thumbnailUrl: String? = null,

    @SerialName("content_size")
    @get:PropertyName("content_size")
    @set:PropertyName("content_size")
    var contentSize: Constants.ContentSize? = null,

    @Transient
    @get:com.google.firebase.database.Exclude
    var isSelected: Boolean = false,
) : BaseModel()
