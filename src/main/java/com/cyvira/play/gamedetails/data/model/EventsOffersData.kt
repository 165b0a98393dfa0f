package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The events and offers section: a title and its cards. */
@Serializable
data class EventsOffersData(
    val title: String? = null,
    val list: List<EventsOffersContentData> = emptyList(),
)

/**
 * One event or offer card; startTime is epoch millis, heroArt the media the full screen shows.
 */
@Serializable
data class EventsOffersContentData(
    val id: String? = null,
    val title: String? = null,
    @SerialName("start_time") val startTime: Long? = null,
    val media: Media = Media(),
    val type: EventType = EventType.EVENT,
    @SerialName("hero_art") val heroArt: Media = Media(),
)
