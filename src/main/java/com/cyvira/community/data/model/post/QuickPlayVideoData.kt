/*
 * Serializable video entry model whose thumbnail, post, creator, game icon and redirection fields
 * come from snake_case JSON keys.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.data.quickplay.UnityRedirectionData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so even an empty JSON object decodes
 * successfully.
 */
@Serializable
data class QuickPlayVideoData(
    @SerialName("thumbnail_url")
    val thumbnailUrl: String? =  null,
    @SerialName("post_id")
    val postId: String? = null,
    @SerialName("creator_user_name")
    val creatorUserName: String? = null,
    @SerialName("creator_image")
    val creatorImageUrl: String? = null,
    @SerialName("game_icon_url")
    val gameIconUrl: String? = null,
    @SerialName("unity_redirection")
    val unityRedirectionData: UnityRedirectionData? = null
)
