/*
 * Maps one notification's JSON form onto Kotlin properties through kotlinx.serialization, turning
 * snake_case keys into camelCase names and nesting the payload for each kind of notification in
 * NotificationContent.
 */
package com.cyvira.community.data.model.notifications

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the JSON, but latest and the five string fields
 * must appear for decoding to succeed. readStatus is nullable, so an explicit null decodes as
 * null, not false.
 */
@Serializable
data class Notification(
    @SerialName("notification_id")
    val id: String,
    @SerialName("read_status")
    val readStatus: Boolean? = false,
    @SerialName("latest")
    val latest: Boolean,
    @SerialName("time_stamp")
    val timeStamp: Long? = null,
    @SerialName("user_details")
    val userDetails: List<UserDetails>? = null,
    @SerialName("notification_icon")
    val notificationIcon: String,
    @SerialName("notification_type")
    val notificationType: String,
    @SerialName("notification_source")
    val notificationSource: String,
    @SerialName("notification_title")
    val notificationTitle: String,
    @SerialName("notification_content")
    val notificationContent: NotificationContent
) : BaseModel()
