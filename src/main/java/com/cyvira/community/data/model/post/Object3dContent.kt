/*
 * Models a 3D-object post's content for kotlinx.serialization, with @SerialName mapping snake_case
 * keys such as desc_text and meta_data onto the Kotlin properties.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName

/**
 * Each property has a default, so a missing key still decodes: contentSize becomes LANDSCAPE and
 * every other field becomes null.
 */
@kotlinx.serialization.Serializable
data class Object3dContent(@SerialName("desc_text") val descText: String? = null,
                           val url: String? = null,
                           @SerialName("popup_url") val popupUrl: String? = null,
                           @SerialName("content_size") val contentSize: Constants.ContentSize = Constants.ContentSize.LANDSCAPE,
                           @SerialName("meta_data") val object3dMetaData: List<Object3DMetaData>? = null,
                           @SerialName("game_info") val object3dGameInfo : Object3DGameData? = null
                           )
