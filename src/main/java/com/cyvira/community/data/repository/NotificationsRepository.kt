package com.cyvira.community.data.repository

import com.cyvira.community.data.model.notifications.NotificationResponse
import com.cyvira.network.Result

/**
 * Source of the user's notifications, one page at a time.
 */
interface NotificationsRepository {
    suspend fun fetchNotifications(
        pageNumber: Int,
        fetchOlderNotifications: Boolean = false
    ): Result<NotificationResponse>
}
