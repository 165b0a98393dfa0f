/*
 * Request for one page of notifications; page number and size go under snake_case keys.
 */
package com.cyvira.community.data.model.notifications

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both page values are strings here, and page size defaults to "10".
 */
@Serializable
data class NotificationRequestBody(
    @SerialName(value = "page_no") val pageNumber: String,
    @SerialName(value = "page_size") val pageSize: String = "10",
    val fetchOlderNotifications: Boolean = false
) : BaseModel()
