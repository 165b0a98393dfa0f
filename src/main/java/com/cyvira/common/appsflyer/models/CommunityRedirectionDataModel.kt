/*
 * Serializable holder for a community ID read from the community_id key.
 */
package com.cyvira.common.appsflyer.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommunityRedirectionDataModel(
    @SerialName("community_id")
    val communityId: String,
)
