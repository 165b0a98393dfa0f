/*
 * Decodes a quick-play video promotion from snake_case JSON keys; a missing key leaves
 * explore-more null and the video list empty.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickPlayVideosPromotionalContent(
    @SerialName("explore_more")
    val quickPlayPromotionExploreMore: QuickPlayPromotionExploreMore? = null,
    @SerialName("videos_data")
    val videosData : List<QuickPlayVideoData> = emptyList()
)
