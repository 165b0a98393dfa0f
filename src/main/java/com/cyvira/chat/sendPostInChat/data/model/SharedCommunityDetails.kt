package com.cyvira.chat.sendPostInChat.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * A community shared in a chat: what the join sheet shows and what is sent as a SHARE_COMMUNITY
 * message. Travels between screens as JSON.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class SharedCommunityDetails(
    @SerialName("community_id")
    val communityId: String = "",
    @SerialName("community_icon")
    @JsonNames("image_url")
    val imgUrl: String? = null,
    @SerialName("community_title")
    @JsonNames("name")
    val title: String? = null,
    @SerialName("community_members_count")
    @JsonNames("member_count")
    val communityMembersCount: Int = 0,
    @SerialName("community_joined")
    @JsonNames("is_joined")
    val isJoined: Boolean? = false,
) : BaseModel() {
    /** Built from a SHARE_COMMUNITY message's content, as the message's join button does. */
    constructor(
        communityId: String?,
        communityName: String,
        communityImageUrl: String?,
        isCommunityJoined: Boolean,
        membersCount: Int,
    ) : this(
        communityId = communityId ?: "",
        imgUrl = communityImageUrl,
        title = communityName,
        communityMembersCount = membersCount,
        isJoined = isCommunityJoined,
    )
}
