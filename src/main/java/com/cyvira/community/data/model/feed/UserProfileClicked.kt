package com.cyvira.community.data.model.feed

/**
 * Feed event carrying the id of the user whose profile was clicked.
 */
data class UserProfileClicked(val userId: String) : CommunityFeedEvent
