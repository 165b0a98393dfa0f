/*
 * Serializable redirect payload with an optional community_id that defaults to null.
 */
package com.cyvira.android.redirectionManager.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CommunityHomeRedirectionDataModel(
    @SerialName("community_id") val communityId: String? = null
)
