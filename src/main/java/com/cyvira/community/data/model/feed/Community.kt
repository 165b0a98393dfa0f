package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A community as listed by the communities endpoint. isJoined changes in place when the user joins
 * or leaves it; the transient flags are list-row state only.
 */
@Serializable
data class Community(
    @SerialName("community_id")
    val communityId: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("member_count")
    val memberCount: Int = 0,
    @SerialName("is_joined")
    var isJoined: Boolean = false,
    @SerialName("is_pinned")
    val isPinned: Boolean = false,
    @SerialName("share_link")
    val shareLink: String? = null,
    @SerialName("has_notification")
    val hasNotification: Boolean = false,
    @SerialName("game_id")
    val gameId: String? = null,
    // Row state of the community lists (join in progress, join failed, selected); never sent.
    @Transient
    val isJoinPending: Boolean = false,
    @Transient
    val hasJoinError: Boolean = false,
    @Transient
    val isSelected: Boolean = false,
) : BaseModel()
