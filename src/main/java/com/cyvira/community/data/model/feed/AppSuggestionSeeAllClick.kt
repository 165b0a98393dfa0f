package com.cyvira.community.data.model.feed

import com.cyvira.community.data.model.post.Post

/**
 * "See all" on an app-suggestion card.
 */
data class AppSuggestionSeeAllClick(val post: Post) : CommunityFeedEvent
