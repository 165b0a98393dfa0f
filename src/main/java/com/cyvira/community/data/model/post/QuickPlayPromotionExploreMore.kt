/*
 * Serializable payload holding only an optional unity_redirection object, which decodes to null
 * when the JSON key is absent.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.data.quickplay.UnityRedirectionData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickPlayPromotionExploreMore(
    @SerialName("unity_redirection")
    val unityRedirectionData: UnityRedirectionData? = null
)
