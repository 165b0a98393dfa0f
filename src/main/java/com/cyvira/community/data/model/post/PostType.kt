package com.cyvira.community.data.model.post

import kotlinx.serialization.Serializable

/**
 * Kind of a feed item as sent in `post_type`. [value] is the item's view type in lists.
 */
@Serializable
enum class PostType {
    POST_TEXT,
    REEL,
    IMAGE,
    VIDEO,
    WEB_VIEW,
    APP_SUGGESTION_CARD,
    POST_IMAGE,
    POST_VIDEO,
    POST_LINK_TEXT,
    POST_3D_OBJECT,
    LIVE_SECTION_CARD,
    EDITORS_CHOICE_CARD,
    TOP_POSTS_CARD,
    AI_TOP_POSTS_CARD,
    CROSS_SELLING_CARD,
    SURFACE_ART_PROMOTIONAL_CARD,
    SURFACE_ART_POST,
    QUICKPLAY_POST_GAMES_PROMOTIONAL,
    QUICKPLAY_POST_3D_OBJECT,
    QUICKPLAY_POST_VIDEOS_PROMOTIONAL,
    QUICKPLAY_POST_SHARE_GAME,
    BANNER,
    DISCUSSION_TEXT_POST,
    DISCUSSION_MEDIA_POST,
    DISCUSSION_PROMOTION_CARD,
    UNKNOWN,
    NO_POSTS_PLACEHOLDER,
    NONE;

    fun value(): Int = ordinal
}
