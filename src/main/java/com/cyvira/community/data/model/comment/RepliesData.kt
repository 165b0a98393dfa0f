/*
 * Holds one returned page of UserComment replies; page_no and page_size map to its number and
 * size, defaulting to zero.
 */
package com.cyvira.community.data.model.comment

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RepliesData(
    @SerialName("page_no") val pageNumber: Int = 0,
    val replies: List<UserComment> = emptyList(),
    @SerialName("page_size") val pageSize: Int = 0
) : BaseModel()
