package com.cyvira.userprofilev2.quickplaygames.data

import com.cyvira.common.app.model.BaseModel
import com.cyvira.common.data.quickplay.UnityRedirectionData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One quick-play post (a game, a watch post or a video) as the quick-play endpoints list it. The
 * Unity redirection is what a tap hands to the Unity screen.
 */
@Serializable
data class QuickPlayGame(
    val id: String? = null,
    val postId: String? = null,
    val postType: QuickPlayPostType? = null,
    val gameDetails: QuickPlayGameDetails? = null,
    val details: QuickPlayPostDetails? = null,
    val views: Long? = null,
    val viewsCount: Long? = null,
    @SerialName("unity_redirection")
    val unityRedirectionData: UnityRedirectionData? = null,
) : BaseModel()

/** The game a quick-play post belongs to. */
@Serializable
data class QuickPlayGameDetails(
    val name: String? = null,
    val icon: String? = null,
    val imageUrl: String? = null,
) : BaseModel()

/** Media details of a quick-play post. */
@Serializable
data class QuickPlayPostDetails(
    val thumbnailUrl: String? = null,
    val videoUrl: String? = null,
) : BaseModel()
