package com.cyvira.community.create.data.model

import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.data.model.feed.CommunityGroup
import com.cyvira.community.data.model.feed.GroupThread
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is optional and defaults to null, so a JSON object missing "community", "group" or
 * "thread" still decodes.
 */
@Serializable
data class SelectedThreadData(
    @SerialName("community")
    val community: Community? = null,
    @SerialName("group")
    val group: CommunityGroup? = null,
    @SerialName("thread")
    val thread: GroupThread? = null
)
