/*
 * Character redirect target decoded from char_id and post_id keys; both default to null when
 * absent.
 */
package com.cyvira.common.data.quickplay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickPlayCharacterRedirectionData(
    @SerialName("char_id")
    val charId: String? = null,
    @SerialName("post_id")
    val postId: String? = null,
)
