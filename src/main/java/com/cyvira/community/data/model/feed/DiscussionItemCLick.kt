package com.cyvira.community.data.model.feed

/**
 * Represents a user having clicked on a Discussion post on the
 * user's community feed.
 */
data class DiscussionItemCLick(val postId: String): CommunityFeedEvent
