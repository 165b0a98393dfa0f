/*
 * Models the payload of a 3D-object chat post. Each field carries the same snake_case key for
 * Firebase Realtime Database and kotlinx.serialization, so both map the same stored record. All
 * fields are nullable vars with defaults, which gives the no-argument constructor Firebase needs.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, a missing content_size key decodes to LANDSCAPE, while an explicit
 * null stays null.
 */
@Serializable
data class Object3dContent(
    @get:PropertyName("desc_text")
    @set:PropertyName("desc_text")
    @SerialName("desc_text")
    var descText:String? = null,

    @get:PropertyName("url")
    @set:PropertyName("url")
    @SerialName("url")
    var url:String? = null,

    @get:PropertyName("popup_url")
    @set:PropertyName("popup_url")
    @SerialName("popup_url")
    var popupUrl:String? = null,

    @get:PropertyName("content_size")
    @set:PropertyName("content_size")
    @SerialName("content_size")
    var contentSize:Constants.ContentSize? = Constants.ContentSize.LANDSCAPE,

    @get:PropertyName("meta_data")
    @set:PropertyName("meta_data")
    @SerialName("meta_data")
    var object3dMetaData:List<Object3DMetaData>? = null,
)
