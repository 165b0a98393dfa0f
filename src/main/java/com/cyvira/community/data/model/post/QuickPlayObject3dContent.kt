/*
 * Serializable description of a quick-play 3D object post, holding description text, two URLs, a
 * display size, a list of metadata entries and Unity redirection data.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.data.quickplay.UnityRedirectionData
import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * contentSize falls back to LANDSCAPE only when its key is absent, while an explicit JSON null
 * leaves it null; every other absent key decodes to null.
 */
@Serializable
data class QuickPlayObject3dContent(
    @SerialName("desc_text")
    val descText: String? = null,
    val url: String? = null,
    @SerialName("popup_url")
    val popupUrl: String? = null,
    @SerialName("content_size")
    val contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE,
    @SerialName("meta_data")
    val object3dMetaData: List<QuickPlayObject3DMetaData>? = null,
    @SerialName("unity_redirection")
    val unityRedirectionData: UnityRedirectionData? = null,
)
