/*
 * Models the serialized payload of a game page, with one optional field for each page section,
 * each read from its own snake_case JSON key.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every section defaults to null, so a payload that leaves out a section's key still decodes, with
 * that section left absent.
 */
@Serializable
data class GamePageSectionData(
    @SerialName("whats_new_data") val whatsNew: WhatsNewData? = null,
    @SerialName("about_data") val about: AboutData? = null,
    @SerialName("events_offers_data") val eventsOffersData: EventsOffersData? = null,
    @SerialName("videos_streams_data") val videosStreamsData: VideosStreamsData? = null,
    @SerialName("rating_reviews_data") val ratingsReviewsData: RatingReviewsData? = null,
    @SerialName("game_details_data") val gameDetailsData: GameDetailsSectionData? = null,
    @SerialName("similar_games_data") val similarGamesData: SimilarGamesData? = null,
    @SerialName("more_games_data") val moreGamesByStudioData: MoreGamesData? = null
)
