/*
 * Models one follower entry for kotlinx.serialization, extending BaseModel; FollowersResponseData
 * carries a list of these.
 */
package com.cyvira.userprofilev2.followersfollowing.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so a null value in the input decodes without error.
 */
@Serializable
data class FollowerData(
    val followedAt: String?,
    val followerAvatar: String?,
    val followerBio: String?,
    val followerDisplayName: String?,
    val followerFullName: String?,
    val followerGamesPlayed: Int?,
    val followerId: String?,
    val followerUserBadge: String?,
    val followerUserBadgeIconUrl: String?,
    val followersCount: Int?,
    val isFollowing: Boolean?,
    val userId: String?
): BaseModel()
