/*
 * Carries one page of discussion replies along with its page number and page size.
 */
package com.cyvira.community.presentation.ui.discussions.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to page 0, a page size of 10 and an empty reply list.
 */
@Serializable
data class DiscussionReplyData(
    @SerialName("page_no")
    val pageNumber: Int = 0,
    @SerialName("page_size")
    val pageSize: Int = 10,
    @SerialName("replies")
    val replies: List<DiscussionReply> = listOf(),
) : BaseModel()
