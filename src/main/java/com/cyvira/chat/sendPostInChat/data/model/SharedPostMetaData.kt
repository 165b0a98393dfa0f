/*
 * Holds where a shared post came from and who made it, with each field mapped to one snake_case
 * key for both kotlinx serialization and Firebase reads and writes.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so Firebase gets a no-argument constructor; creatorInfo starts as
 * an empty PostCreatorInfo and can never be null.
 */
@Serializable
data class SharedPostMetaData(
    @SerialName("community_id")
    @get:PropertyName("community_id")
    @set:PropertyName("community_id")
    var communityId: String? = null,

    @SerialName("creator_info")
    @get:PropertyName("creator_info")
    @set:PropertyName("creator_info")
    var creatorInfo: PostCreatorInfo = PostCreatorInfo(),

    @SerialName("group_id")
    @get:PropertyName("group_id")
    @set:PropertyName("group_id")
    var groupId: String? = null,

    @SerialName("thread_id")
    @get:PropertyName("thread_id")
    @set:PropertyName("thread_id")
    var threadId: String? = null,

    @SerialName("thread_title")
    @get:PropertyName("thread_title")
    @set:PropertyName("thread_title")
    var threadTitle: String? = null
) : BaseModel()
