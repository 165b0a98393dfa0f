/*
 * Holds one page of comments along with the page number and page size it belongs to.
 */
package com.cyvira.community.data.model.comment

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys give zero for both page values and an empty comment list.
 */
@Serializable
data class CommentsData(
    @SerialName(value = "page_no")
    val pageNumber: Int = 0,
    @SerialName(value = "page_size")
    val pageSize: Int = 0,
    @SerialName(value = "comments")
    val comments: List<UserComment> = listOf()
) : BaseModel()
