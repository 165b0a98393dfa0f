/*
 * Pairs a post ID with a quick-play game's thumbnail, icon and Unity redirection data, read from
 * snake_case JSON keys.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.data.quickplay.UnityRedirectionData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key may be missing; that field then stays null.
 */
@Serializable
data class QuickPlayGameData(
    @SerialName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerialName("game_icon_url") val gameIconUrl: String? = null,
    @SerialName("post_id") val postId: String? = null,
    @SerialName("unity_redirection") val unityRedirectionData: UnityRedirectionData? = null,
)
