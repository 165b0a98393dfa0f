/*
 * Holds nullable fields that read and write under the same keys in both kotlinx.serialization JSON
 * and Firebase Realtime Database, with a nested Object3DMetaDataContent under "data".
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickPlayObject3DMetaData (
    @SerialName("userId")
    @get:PropertyName("userId")
    @set:PropertyName("userId")
    var userId: String? = null,

    @SerialName("gameId")
    @get:PropertyName("gameId")
    @set:PropertyName("gameId")
    var gameId: String? = null,

    @get:PropertyName("redirectionUrl")
    @set:PropertyName("redirectionUrl")
    var redirectionUrl: String? = null,

    @SerialName("data")
    @get:PropertyName("data")
    @set:PropertyName("data")
    var data: Object3DMetaDataContent? = null,

    @get:PropertyName("label")
    @set:PropertyName("label")
    var label: String? = null,

    @SerialName("creator_image")
    @get:PropertyName("creator_image")
    @set:PropertyName("creator_image")
    var creatorImageUrl: String? = null,

    @SerialName("creator_user_name")
    @get:PropertyName("creator_user_name")
    @set:PropertyName("creator_user_name")
    var creatorUserName: String? = null
)
