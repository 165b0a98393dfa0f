/*
 * Holds the nested content of the metadata: a thumbnail path and a redirection URL, each of which
 * may be null.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import kotlinx.serialization.Serializable

/**
 * The PropertyName pairs fix the stored key names, and the null defaults give Firebase its
 * no-argument constructor.
 */
@Serializable
data class Object3DMetaDataContent(
    @get:PropertyName("thumbNailPath")
    @set:PropertyName("thumbNailPath")
    var thumbNailPath: String? = null,

    @get:PropertyName("redirectionUrl")
    @set:PropertyName("redirectionUrl")
    var redirectionUrl: String? = null
)
