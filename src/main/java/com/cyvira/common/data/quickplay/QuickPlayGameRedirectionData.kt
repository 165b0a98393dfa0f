/*
 * Game redirect target: the post_id key, decoded as null when omitted.
 */
package com.cyvira.common.data.quickplay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickPlayGameRedirectionData(
    @SerialName("post_id")
    val postId: String? = null,
)
