/*
 * Holds a username and a user id; both default to null, so either JSON key may be absent.
 */
package com.cyvira.chat.group.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Inviter constructor(
    @SerialName(value = "username")
    val username: String? = null,
    @SerialName(value = "user_id")
    val userId: String? = null,
)
