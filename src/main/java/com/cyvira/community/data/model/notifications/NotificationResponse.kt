/*
 * Wraps one notification page with the API status and an optional error.
 */
package com.cyvira.community.data.model.notifications

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * data has no default and is not nullable, so decoding needs it even when an error is present.
 */
@Serializable
data class NotificationResponse(
    val status: NostraApiStatus,
    val error: NostraApiError?,
    val data: NotificationsData
) : BaseModel()
