/*
 * Holds one page of profile activities, with the JSON keys page_no and page_size renamed.
 */
package com.cyvira.userprofilev2.profileactivity.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to zero page values and an empty list.
 */
@Serializable
data class ProfileActivityResponseData(
    @SerialName("page_no")
    val pageNumber: Int = 0,
    @SerialName("page_size")
    val pageSize: Int = 0,
    val activities: List<ProfileActivityData> = emptyList()
): BaseModel()
