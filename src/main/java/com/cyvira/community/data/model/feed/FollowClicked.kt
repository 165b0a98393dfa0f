/*
 * Community feed event that carries two user ids, the follower and the followed.
 */
package com.cyvira.community.data.model.feed

data class FollowClicked(
    val followerId: String,
    val followedId: String
) : CommunityFeedEvent
