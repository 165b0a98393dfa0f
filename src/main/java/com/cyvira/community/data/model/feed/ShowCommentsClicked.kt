package com.cyvira.community.data.model.feed

/**
 * Click event for comments button.
 */
data class ShowCommentsClicked(val postId: String) : CommunityFeedEvent
