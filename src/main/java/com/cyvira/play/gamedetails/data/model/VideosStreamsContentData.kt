/*
 * Describes one video or stream entry decoded by kotlinx.serialization from snake_case keys.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults, so a missing watch_count decodes as 0.
 */
@Serializable
data class VideosStreamsContentData(
    val media: Media = Media(),
    val id: String? = null,
    @SerialName("user_profile_pic")
    val userProfilePic: String? = null,
    @SerialName("user_display_name")
    val userDisplayName: String? = null,
    @SerialName("user_full_name")
    val userFullName: String? = null,
    @SerialName("watch_count")
    val watchCount: Int = 0
)
