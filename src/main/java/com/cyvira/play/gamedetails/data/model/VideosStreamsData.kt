/*
 * Groups video entries under an optional heading; an absent list decodes as empty.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VideosStreamsData(
    val heading: String? = null,
    val videos: List<VideosStreamsContentData> = emptyList()
)
