/*
 * Serializable enum decoded by constant name, so each name must equal the value the endpoints
 * send.
 */
package com.cyvira.userprofilev2.quickplaygames.data

import kotlinx.serialization.Serializable

/** Kind of a quick-play post; watch posts show their view count. */
@Serializable
enum class QuickPlayPostType {
    QUICK_PLAY_GAME_POST,
    QUICK_PLAY_GAME_WATCH_POST,
    QUICK_PLAY_CHARACTER_POST,
    QUICK_PLAY_VIDEO_POST,
}
