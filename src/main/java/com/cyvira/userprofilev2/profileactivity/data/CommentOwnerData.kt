/*
 * Serializable holder for a comment owner's username, null when the key is absent.
 */
package com.cyvira.userprofilev2.profileactivity.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentOwnerData(
    @SerialName("username")
    val username: String? = null
)
