/*
 * Serializable holder for a user ID read from the user_id key.
 */
package com.cyvira.common.appsflyer.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeepLinkCommunityUserProfileDataModel(
    @SerialName("user_id")
    val userId: String,
)
