/*
 * Lists kinds of shared post, each mapped to an integer view type.
 */
package com.cyvira.chat.sendPostInChat.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class SharedPostType {
    NONE,
    POST_TEXT_ONLY,
    POST_IMAGE,
    POST_VIDEO,
    POST_LINK_TEXT;

    val viewType: Int
        get() = when (this) {
            // NONE gets -1, outside the 0-3 range.
            NONE -> -1
            POST_TEXT_ONLY -> 0
            POST_IMAGE -> 1
            POST_VIDEO -> 2
            POST_LINK_TEXT -> 3
        }
}
