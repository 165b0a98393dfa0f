/*
 * Feed event carrying the follower and followed user ids for an unfollow.
 */
package com.cyvira.community.data.model.feed

data class UnFollowClicked(val followerId: String, val followedId: String) : CommunityFeedEvent
