/*
 * Carries a post's community, group, thread and creator details, decoded from snake_case JSON
 * keys.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any key may be absent; creatorInfo is never null.
 */
@Serializable
data class PostMetaData(
    @SerialName("community_id") val communityId: String? = null,
    @SerialName("creator_info") val creatorInfo: PostCreatorInfo = PostCreatorInfo(),
    @SerialName("group_id") val groupId: String? = null,
    @SerialName("thread_id") val threadId: String? = null,
    @SerialName("thread_title") val threadTitle: String? = null
) : BaseModel()
