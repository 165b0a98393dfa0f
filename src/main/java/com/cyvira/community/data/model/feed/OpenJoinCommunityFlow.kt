package com.cyvira.community.data.model.feed

/**
 * Sent when a guest or non-member acts on a feed item: the join-community sheet opens.
 */
data object OpenJoinCommunityFlow : CommunityFeedEvent
