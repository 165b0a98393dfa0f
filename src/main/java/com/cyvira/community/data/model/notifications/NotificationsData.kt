/*
 * One page of notifications, with its page number and size.
 */
package com.cyvira.community.data.model.notifications

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Page fields are integers here, although the request sends them as strings.
 */
@Serializable
data class NotificationsData(
        @SerialName(value = "page_no") val pageNumber: Int,
        @SerialName(value = "page_size") val pageSize: Int,
        val fetchOlderNotifications: Boolean = false,
        val notifications: List<Notification>
) : BaseModel()
