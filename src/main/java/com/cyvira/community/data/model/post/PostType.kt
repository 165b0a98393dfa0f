/*
 * Serialized by constant name, but value() is the position, so inserting or reordering entries
 * changes every later view type. It also shifts the view types of post-details rows that have no
 * PostType namesake, because those are counted from entries.size, which is 28 here.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.Serializable

/**
 * Kind of a feed item as sent in `post_type`. [value] is the item's view type in lists.
 */
@Serializable
// The order matters: the feed routes a tapped post by its type's ordinal.
enum class PostType {
    REEL,
    IMAGE,
    VIDEO,
    POST_TEXT,
    POST_IMAGE,
    POST_VIDEO,
    POST_LINK_TEXT,
    APP_SUGGESTION_CARD,
    LIVE_SECTION_CARD,
    EDITORS_CHOICE_CARD,
    TOP_POSTS_CARD,
    AI_TOP_POSTS_CARD,
    POST_3D_OBJECT,
    WEB_VIEW,
    CROSS_SELLING_CARD,
    QUICKPLAY_POST_3D_OBJECT,
    SURFACE_ART_PROMOTIONAL_CARD,
    QUICKPLAY_POST_GAMES_PROMOTIONAL,
    QUICKPLAY_POST_SHARE_GAME,
    SURFACE_ART_POST,
    QUICKPLAY_POST_VIDEOS_PROMOTIONAL,
    BANNER,
    DISCUSSION_TEXT_POST,
    DISCUSSION_MEDIA_POST,
    DISCUSSION_PROMOTION_CARD,
    UNKNOWN,
    NO_POSTS_PLACEHOLDER,
NONE;

    fun value(): Int = ordinal
}
