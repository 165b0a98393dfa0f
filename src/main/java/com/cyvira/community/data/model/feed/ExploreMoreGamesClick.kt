package com.cyvira.community.data.model.feed

import com.cyvira.community.data.model.post.Post

/**
 * Represents a user having clicked on Explore More Games in a [Post] on the
 * user's community feed.
 */
data class ExploreMoreGamesClick(val post: Post): CommunityFeedEvent
