/*
 * Error kinds of the feed tab; adding one in the middle shifts every later ordinal, and with it
 * the message shown.
 */
package com.cyvira.community.presentation.viewmodel

/**
 * One-off errors of the feed tab. The feed shows a message per constant by its ordinal, so the
 * order here is the order of those messages.
 */
enum class CommunityFeedErrorMsgType {
    SAVE_POST_ERROR,
    DELETE_POST_ERROR,
    SHARE_POST_ERROR,
    GENERIC_ERROR,
    FOLLOW_USER_ERROR,
    UNFOLLOW_USER_ERROR
}
