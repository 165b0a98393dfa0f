/*
 * Describes one followed user as a serializable model extending BaseModel, pairing the follower's
 * userId with the followed user's profile fields and follow state.
 */
package com.cyvira.userprofilev2.followersfollowing.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so explicit JSON nulls decode without error.
 */
@Serializable
data class FollowingData(
    val followedAt: String?,
    val followedUserAvatar: String?,
    val followedUserBadge: String?,
    val followedUserBadgeIconUrl: String?,
    val followedUserBio: String?,
    val followedUserDisplayName: String?,
    val followedUserFullName: String?,
    val followedUserGamesPlayed: Int?,
    val followedUserId: String?,
    val followersCount: Int?,
    val isFollowing: Boolean?,
    val userId: String?
) : BaseModel()
