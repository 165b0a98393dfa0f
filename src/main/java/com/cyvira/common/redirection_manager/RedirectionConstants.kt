/*
 * Groups the two name sets that redirection and analytics code refer to. The enums are plain lists
 * with no values attached to them.
 */
package com.cyvira.common.redirection_manager

/**
 * Names of the screens a redirection can open, and of the screen elements analytics report.
 */
object RedirectionConstants {

    /**
     * NostraRedirectionDataModel serializes screenName through kotlinx.serialization by entry
     * name. Renaming an entry therefore changes the JSON that screens exchange, and JSON written
     * with the old name no longer decodes.
     */
    enum class ScreenName {
        HOME,
        USER_PROFILE,
        BLOCKED_PROFILES,
        NOTIFICATIONS,
        COMMUNITY_LIST,
        EXPLORE_COMMUNITIES,
        JOIN_COMMUNITY_BOTTOM_SHEET,
        POST_DETAILS,
        CREATE_POST,
        EDIT_POST,
        COMMENTS,
        FULLSCREEN_POST,
        DISCUSSION_DETAILS,
        REACTIONS_DETAILS,
        CHAT_MESSAGE_SCREEN,
        SEND_POST_BY_CHAT,
        SEND_POST_IN_NEW_CHAT,
        SELECT_CHAT_PARTICIPANT,
        SUGGEST_FRIENDS,
        ADD_PARTICIPANTS_TO_GROUP,
        GROUP_INVITES_SCREEN,
        GAME_PLAY,
        GAME_DETAILS,
        SURFACE_ART,
        SURFACE_ART_FULL_SCREEN,
        UNDER_AGE_US_FLOW
    }

    /**
     * Identifies which element on a screen an event came from. Entries carry no data, so only
     * their names and order distinguish them.
     */
    enum class ScreenElement {
        SEND,
        CREATE,
        JOIN,
        FOLLOW,
        FOLLOWER_COUNT,
        FOLLOWING_COUNT,
        COMMENTS,
        COMMENT_LIKE,
        COMMENT_REPLY,
        REPLY_LIKE,
        LIKE_TEXT,
        REACTIONS,
        REMIX,
        GAMES,
        EDITORS_CHOICE,
        COMMUNITY_LIST_JOIN,
        THREE_D_POST,
        QUICK_PLAY_PROMO_POST,
        QUICK_PLAY_VIDEO_PROMO_POST,
        AI_LOOKS,
        AI_TOP_LOOKS,
        SURFACE_ART_IMAGE,
        SURFACE_ART_IMAGE_CTA
    }
}
