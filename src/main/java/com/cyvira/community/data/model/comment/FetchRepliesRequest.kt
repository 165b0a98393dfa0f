/*
 * Holds the parameters for fetching one page of replies to a comment; page starts null and page
 * size at 10.
 */
package com.cyvira.community.data.model.comment

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FetchRepliesRequest(
    val commentId: Int,
    @SerialName("page_no") val page: Int? = null,
    @SerialName("page_size") val pageSize: Int? = 10,
) : BaseModel()
