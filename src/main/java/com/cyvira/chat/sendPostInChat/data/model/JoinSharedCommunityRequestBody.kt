package com.cyvira.chat.sendPostInChat.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the community join request.
 */
@Serializable
data class JoinSharedCommunityRequestBody(
    @SerialName("community_id")
    val communityId: String,
) : BaseModel()
