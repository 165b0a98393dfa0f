package com.cyvira.community.data.model.feed

import androidx.annotation.Keep
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data model for a page of community threads.
 */
@Keep
@Serializable
data class ThreadData(
    @SerialName("page_no") val pageNo: Int = 0,
    @SerialName("page_size") val pageSize: Int = 0,
    @SerialName("threads") val threads: List<GroupThread> = emptyList()
) : BaseModel()
