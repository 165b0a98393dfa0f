/*
 * Holds the data for a quick-play 3D object posted in chat, so it can be read from and written to
 * both kotlinx.serialization and Firebase Realtime Database.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickPlayObject3dContent(
    @SerialName("desc_text")
    @get:PropertyName("desc_text")
    @set:PropertyName("desc_text")
    var descText: String? = null,

    @get:PropertyName("url")
    @set:PropertyName("url")
    var url: String? = null,

    @SerialName("popup_url")
    @get:PropertyName("popup_url")
    @set:PropertyName("popup_url")
    var popupUrl: String? = null,

    @get:PropertyName("content_size")
    @set:PropertyName("content_size")
    var contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE,

    @SerialName("meta_data")
    @get:PropertyName("meta_data")
    @set:PropertyName("meta_data")
    var object3dMetaData: List<QuickPlayObject3DMetaData> = emptyList(),

    @SerialName("unity_redirection")
    @get:PropertyName("unity_redirection")
    @set:PropertyName("unity_redirection")
    var unityRedirectionData: UnityRedirectionData? = null
)
