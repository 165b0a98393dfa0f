/*
 * Lists the five row kinds of the discussion details list.
 */
package com.cyvira.community.presentation.ui.discussions.data

/**
 * Kind of a row on the discussion details screen; [viewType] is its RecyclerView view type.
 */
enum class DiscussionDetailsAndRepliesListItemType {
    POST,
    DISCUSSION_TEXT,
    DISCUSSION_IMAGE,
    DISCUSSION_VIDEO,
    DISCUSSION_REPLY;

    /**
     * The view type is the ordinal, so POST is 0 and DISCUSSION_REPLY is 4; reordering the
     * constants renumbers every view type.
     */
    fun viewType(): Int = ordinal
}
