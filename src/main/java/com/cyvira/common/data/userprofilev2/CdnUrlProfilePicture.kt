/*
 * Wraps one optional profile picture CDN URL, which defaults to null.
 */
package com.cyvira.common.data.userprofilev2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CdnUrlProfilePicture(
    @SerialName("cdn_url")
    val cdn_url: String? = null
)
