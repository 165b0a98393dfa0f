/*
 * Serializable paging request for a groupId: page goes out as page_no (null by default) and
 * pageSize as page_size, which defaults to 10.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreadRequest(
    val groupId: String,
    @SerialName("page_no")
    val page: Int? = null,

    @SerialName("page_size")
    val pageSize: Int? = 10
): BaseModel()
