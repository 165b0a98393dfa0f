package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import com.cyvira.community.data.model.post.Post
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a page of the user's community feed.
 *
 * [FetchPostsData] consists of:
 *
 * - A page number: [pageNumber].
 * - A page size: [pageSize].
 * - A default community ID: [defaultCommunityId], if any.
 * - [posts]: List of posts on the feed.
 */
@Serializable
data class FetchPostsData(
    @SerialName("page_no")
    val pageNumber: Int,
    @SerialName("page_size")
    val pageSize: Int,
    @SerialName("default_community_id")
    val defaultCommunityId: String?,
    @SerialName("posts")
    val posts: List<Post> = emptyList()
) : BaseModel()
