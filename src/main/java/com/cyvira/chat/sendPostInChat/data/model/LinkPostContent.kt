/*
 * Describes a link post with an optional caption, a nested LinkData preview and a display size,
 * using snake_case keys for both kotlinx.serialization and Firebase. When the content_size key is
 * missing, the size stays LANDSCAPE, but an explicit null is kept as null.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkPostContent(
    @SerialName("desc_text")
    @get:PropertyName("desc_text")
    @set:PropertyName("desc_text")
    var descText: String? = null,
    @SerialName("link_data")
    @get:PropertyName("link_data")
    @set:PropertyName("link_data")
    var linkData: LinkData? = null,
    @SerialName("content_size")
    @get:PropertyName("content_size")
    @set:PropertyName("content_size")
    var contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE
) {
    /**
     * The nested linkData is printed through LinkData's own toString.
     */
    override fun toString(): String =
        "LinkPostContent(descText=$descText, linkData=$linkData, contentSize=$contentSize)"
}
