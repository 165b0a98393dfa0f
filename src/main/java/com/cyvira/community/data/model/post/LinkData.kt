/*
 * Holds a link's URL, description and thumbnail, each optional.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName

/**
 * Absent keys default each field to null.
 */
@kotlinx.serialization.Serializable
data class LinkData(
    @SerialName("link_desc") val linkDesc: String? = null,
    @SerialName("link_thumbnail") val linkThumbnail: String? = null,
    @SerialName("link_url") val linkUrl: String? = null,
)
