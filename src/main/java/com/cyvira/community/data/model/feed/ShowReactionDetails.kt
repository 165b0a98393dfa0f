package com.cyvira.community.data.model.feed

/**
 * Event to show reaction details from the post
 */
data class ShowReactionDetails(val postId: String) : CommunityFeedEvent
