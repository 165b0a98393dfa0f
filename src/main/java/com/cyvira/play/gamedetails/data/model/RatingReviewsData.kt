/*
 * Holds a game's rating summary (heading, average rating, review count and a percentage for each
 * star level) plus its reviews, decoded by kotlinx.serialization from snake_case JSON keys.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any missing key falls back to its default: heading, rating and count become null, each star
 * percentage becomes 0 and reviews becomes an empty list, so a partial payload still decodes.
 */
@Serializable
data class RatingReviewsData(
    val heading: String? = null,
    @SerialName("aggregate_rating") val aggregateRating: Double? = null,
    @SerialName("total_review_count") val totalReviewCount: Int? = null,
    @SerialName("five_star_review_percentage")val fiveStarReviewPercentage: Int = 0,
    @SerialName("four_star_review_percentage")val fourStarReviewPercentage: Int = 0,
    @SerialName("three_star_review_percentage")val threeStarReviewPercentage: Int = 0,
    @SerialName("two_star_review_percentage")val twoStarReviewPercentage: Int = 0,
    @SerialName("one_star_review_percentage")val oneStarReviewPercentage: Int = 0,
    val reviews: List<Review> = emptyList()
)
