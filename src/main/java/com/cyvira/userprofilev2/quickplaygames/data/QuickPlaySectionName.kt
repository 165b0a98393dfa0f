/*
 * QuickPlayGamesListingSource compares an uppercased section name against these constant names to
 * pick the repository call.
 */
package com.cyvira.userprofilev2.quickplaygames.data

import kotlinx.serialization.Serializable

/** Sections of the profile's quick-play games tab that have an "explore more" listing. */
@Serializable
enum class QuickPlaySectionName {
    CONTINUE_PLAYING,
    FAVOURITE_GAMES,
    LIKED_GAMES,
}
