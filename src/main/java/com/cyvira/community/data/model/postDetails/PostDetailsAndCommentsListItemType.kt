/*
 * Gives each post-details row a RecyclerView view type that never collides with another row's.
 */
package com.cyvira.community.data.model.postDetails

import com.cyvira.community.data.model.post.PostType

/**
 * Rows of the post details list: the post itself (one entry per post layout) and the comment rows.
 * [value] is the row's view type; a post row shares the view type of the [PostType] of the same
 * name, and the comment rows come after all post types.
 */
enum class PostDetailsAndCommentsListItemType {
    POST_TEXT,
    POST_WEB_VIEW,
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
    POST_SURFACE_ART_IMAGE,
    QUICKPLAY_POST_GAMES_PROMOTIONAL,
    QUICKPLAY_POST_3D_OBJECT,
    QUICKPLAY_POST_VIDEOS_PROMOTIONAL,
    QUICKPLAY_POST_SHARE_GAME,
    BANNER,
    UNKNOWN,
    NO_POSTS_PLACEHOLDER,
    NONE,
    COMMENT_LABEL,
    COMMENT,
    REPLY,
    SHOW_REPLIES,
    HIDE_REPLIES;

    /**
     * Searches PostType by exact name on every call. For example, POST_TEXT finds
     * PostType.POST_TEXT and returns 3. COMMENT has no match, so it returns 28 + 23 = 51.
     * POST_WEB_VIEW matches nothing either, because the PostType entry is WEB_VIEW, so it returns
     * 28 + 1 = 29. Matched values are PostType ordinals (0 to 27) and fallback values start at 28,
     * so no two rows share a value. Renaming an entry in either enum silently moves a row between
     * these two ranges.
     */
    fun value(): Int =
        PostType.entries.firstOrNull { it.name == name }?.value() ?: (PostType.entries.size + ordinal)
}
