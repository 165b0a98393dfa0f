/*
 * Carries one decoded page of blocked user profiles.
 */
package com.cyvira.userprofilev2.settings.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as page 1, size 10, no users.
 */
@Serializable
data class BlockedUserProfileData(
    @SerialName("page_no")
    val pageNo: Int = 1,
    @SerialName("page_size")
    val pageSize: Int = 10,

    @SerialName("blocked_users")
    val blockedUsers: List<UserProfile> = emptyList(),
)
