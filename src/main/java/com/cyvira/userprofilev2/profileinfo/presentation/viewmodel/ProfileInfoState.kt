package com.cyvira.userprofilev2.profileinfo.presentation.viewmodel

import com.cyvira.common.user.model.UserStatus
import com.cyvira.userprofilev2.profileinfo.data.FollowedCommunity
import com.cyvira.userprofilev2.profileinfo.data.RecentlyPlayedGames

/**
 * Immutable snapshot of the profile screen. No field has a default, so every field must be
 * supplied and updates go through copy(). Nullable fields stay null until data exists. The loading
 * flags for profile, follow and edit are kept separate.
 */
data class ProfileInfoState(
    val bioDescription: String?,
    val avatar: String?,
    val userName: String?,
    val followedCommunities: FollowedCommunity?,
    val followersCount: Int?,
    val followingCount: Int?,
    val fullName: String?,
    val gamesPlayed: Int?,
    val leaderboardWinCount: Int?,
    val recentlyPlayedGames: RecentlyPlayedGames?,
    val userId: String?,
    val instaHandle: String?,
    val fbHandle: String?,
    val discordHandle: String?,
    val nostraUserId: String?,
    val isAppChatEnabled: Boolean,
    val earnedBadges: List<Any>,
    val availableBadges: List<Any>,
    val loadingProfile: Boolean,
    val profileType: String?,
    val isFollowing: Boolean,
    val loadingFollowRequest: Boolean,
    val loadingEditProfile: Boolean,
    val followRequestSuccess: Boolean,
    val userStatus: UserStatus,
    val isUserBlockingEnabled: Boolean,
    val error: String?,
)
