/*
 * Carries the parameters for fetching one page of comments on a post.
 */
package com.cyvira.community.data.model.comment

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only postId must be given, and it keeps its Kotlin name as its key; page is null and page size
 * is 10 unless set.
 */
@Serializable
data class FetchCommentsRequest(
    val postId: Int,
    @SerialName(value = "page_no")
    val page: Int? = null,
    @SerialName(value = "page_size")
    val pageSize: Int? = 10
) : BaseModel()
