/*
 * Serializable game-sharing post content whose snake_case JSON keys map through SerialName; every
 * field has a default, so any key may be omitted.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.data.quickplay.UnityRedirectionData
import com.cyvira.common.utils.Constants
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted keys give an empty image list, LANDSCAPE size and zero players; an explicit JSON null
 * still decodes to null for the nullable fields.
 */
@Serializable
data class QuickPlayShareGameContent(
    @SerialName("desc_text")
    val descText: String? = null,  // desc_text from API (can be null)

    @SerialName("images")
    val images: List<PostImage>? = emptyList(),

    @SerialName("content_size")
    val contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE,

    @SerialName("game_logo_url")
    val gameLogoUrl: String? = null,

    @SerialName("game_name")
    val gameName: String? = null,

    @SerialName("total_users_playing")
    val totalUsersPlaying: Int = 0,  // Default: 0

    @SerialName("redirection_url")
    val gameRedirectionUrl: String? = null,

    @SerialName("unity_redirection")
    val unityRedirectionData: UnityRedirectionData? = null
)
