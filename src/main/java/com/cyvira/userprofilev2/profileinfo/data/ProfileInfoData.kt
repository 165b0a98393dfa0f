/*
 * Holds one user's profile as decoded by kotlinx.serialization: identity, social handles,
 * counters, badge lists, and chat, blocking and status flags. Nearly every field is nullable, so
 * readers must handle missing values.
 */
package com.cyvira.userprofilev2.profileinfo.data

import com.cyvira.common.user.model.UserStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "displayName" fills userName. Under default Json settings, fields without a default
 * must be present, even as null. An absent badge list becomes empty, an absent flag false, and an
 * absent status ACTIVE.
 */
@Serializable
data class ProfileInfoData(
    val availableBadges: List<ProfileBadge>? = listOf(),
    val avatar: String?,
    val bioDescription: String?,
    val challengesWinCount: Int?,
    val createdAt: String?,
    @SerialName("displayName")
    val userName: String?,
    val earnedBadges: List<ProfileBadge>? = listOf(),
    val followedCommunities: FollowedCommunity?,
    val followersCount: Int?,
    val followingCount: Int?,
    val fullName: String?,
    val gamesPlayed: Int?,
    val isFollowing: Boolean?,
    val isVerifiedStreamer: Boolean?,
    val leaderboardWinCount: Int?,
    val recentlyPlayedGames: RecentlyPlayedGames?,
    val statsCountStartDate: String?,
    val streamsDone: Int?,
    val userId: String?,
    val weeklyTimeSpent: Int?,
    val instaHandle: String?,
    val fbHandle: String?,
    val discordHandle: String?,
    val nostraUserId: String? = null,
    val isAppChatEnabled: Boolean = false,
    val userStatus: UserStatus = UserStatus.ACTIVE,
    val isUserBlockingEnabled: Boolean = false,
)
