/*
 * Carries the post type plus optional character and game targets, serialized to the same keys by
 * Firebase and kotlinx.serialization.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * character and game carry no SerialName, so kotlinx.serialization uses their Kotlin names, which
 * already equal the Firebase keys.
 */
@Serializable
data class UnityRedirectionData(
    @get:PropertyName(value = "post_type")
    @set:PropertyName(value = "post_type")
    @SerialName(value = "post_type")
    var postType: String? = null,

    @get:PropertyName(value = "character")
    @set:PropertyName(value = "character")
    var character: QuickPlayCharacterRedirectionData? = null,

    @get:PropertyName(value = "game")
    @set:PropertyName(value = "game")
    var game: QuickPlayGameRedirectionData? = null
)
