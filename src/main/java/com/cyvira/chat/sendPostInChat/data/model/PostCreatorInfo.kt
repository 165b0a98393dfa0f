/*
 * Describes the creator of a shared post. Each field except hasStartedFollowing maps to the same
 * snake_case key for kotlinx serialization and for Firebase Realtime Database reads and writes.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is mutable and has a default, which gives Firebase's object mapping a no-argument
 * constructor and setters. hasStartedFollowing has no key annotations, so it keeps its own name in
 * both formats.
 */
@Serializable
data class PostCreatorInfo(
    @SerialName("user_alternate_reference_id")
    @get:PropertyName("user_alternate_reference_id")
    @set:PropertyName("user_alternate_reference_id")
    var userId: String? = null,

    @SerialName("user_name")
    @get:PropertyName("user_name")
    @set:PropertyName("user_name")
    var userName: String? = null,

    @SerialName("user_photo")
    @get:PropertyName("user_photo")
    @set:PropertyName("user_photo")
    var userPhoto: String? = null,

    @SerialName("user_verified")
    @get:PropertyName("user_verified")
    @set:PropertyName("user_verified")
    var userVerified: Boolean = false,

    @SerialName("is_followed_by_me")
    @get:PropertyName("is_followed_by_me")
    @set:PropertyName("is_followed_by_me")
    var isFollowedByMe: Boolean = false,

    var hasStartedFollowing: Boolean = false
)
