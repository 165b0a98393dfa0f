/*
 * Carries a link preview's description, thumbnail and URL. Each property maps to a snake_case key
 * for both kotlinx.serialization and Firebase Realtime Database, with the Firebase names set on
 * both the getter and the setter. Every property defaults to null, so Firebase can build an empty
 * instance first and then fill it.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkData(
    @SerialName("link_desc")
    @get:PropertyName("link_desc")
    @set:PropertyName("link_desc")
    var linkDesc: String? = null,
    @SerialName("link_thumbnail")
    @get:PropertyName("link_thumbnail")
    @set:PropertyName("link_thumbnail")
    var linkThumbnail: String? = null,
    @SerialName("link_url")
    @get:PropertyName("link_url")
    @set:PropertyName("link_url")
    var linkUrl: String? = null
) {
    /**
     * Builds the same text a data class would produce, and StringBuilder prints any null property
     * as "null".
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append("LinkData(linkDesc=")
            append(linkDesc)
            append(", linkThumbnail=")
            append(linkThumbnail)
            append(", linkUrl=")
            append(linkUrl)
            append(")")
        }.toString()
    }
}
