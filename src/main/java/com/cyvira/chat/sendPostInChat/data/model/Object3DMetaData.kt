/*
 * Holds a userId, a gameId and a nested content object under the key "data", and maps them for
 * both Firebase Realtime Database and kotlinx serialization.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, which gives Firebase a no-argument constructor to build the object
 * before it fills each property through its setter.
 */
@Serializable
data class Object3DMetaData(
    @get:PropertyName("userId")
    @set:PropertyName("userId")
    var userId: String? = null,

    @get:PropertyName("gameId")
    @set:PropertyName("gameId")
    var gameId: String? = null,

    @get:PropertyName("data")
    @set:PropertyName("data")
    var data: Object3DMetaDataContent? = null
)
