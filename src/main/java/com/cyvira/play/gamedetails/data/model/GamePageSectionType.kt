/*
 * Since value() returns the ordinal, WHATS_NEW is view type 0 and UNKNOWN is 8; reordering the
 * constants changes every view type.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.Serializable

/**
 * Kind of a game page section; value() is the adapter view type of the section.
 */
@Serializable
enum class GamePageSectionType {
    WHATS_NEW,
    ABOUT_GAME,
    EVENTS_OFFERS,
    VIDEOS_STREAMS,
    GAME_DETAILS,
    RATING_REVIEWS,
    SIMILAR_GAMES,
    MORE_GAMES_BY_STUDIO,
    UNKNOWN;

    fun value(): Int = ordinal
}
