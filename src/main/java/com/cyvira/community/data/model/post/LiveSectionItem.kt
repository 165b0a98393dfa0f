/*
 * Holds one live stream entry of a live section, read from snake_case JSON keys, with
 * game_logo_url mapped to logoUrl.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take defaults: null strings, zero views, and a no-argument PostCreatorInfo, so
 * creator is never null.
 */
@Serializable
data class LiveSectionItem(
    @SerialName("live_stream_id")
    val liveStreamId: String? = null,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String? = null,
    @SerialName("game_logo_url")
    val logoUrl: String? = null,
    @SerialName("total_views")
    val totalViews: Int? = 0,
    @SerialName("subtitle")
    val subtitle: String? = null,
    @SerialName("creator_info")
    val creator: PostCreatorInfo = PostCreatorInfo(),
    @SerialName("video_stream_url")
    val videoStreamUrl: String? = null
)
