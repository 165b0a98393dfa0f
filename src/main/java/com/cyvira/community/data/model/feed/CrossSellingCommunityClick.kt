package com.cyvira.community.data.model.feed

/**
 * Represents a user having clicked on a Cross-Selling community on the
 * user's community feed.
 */
data class CrossSellingCommunityClick(val communityId: String) : CommunityFeedEvent
