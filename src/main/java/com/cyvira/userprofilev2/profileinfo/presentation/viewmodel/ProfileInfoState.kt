package com.cyvira.userprofilev2.profileinfo.presentation.viewmodel

import com.cyvira.common.user.model.UserStatus
import com.cyvira.userprofilev2.profileinfo.data.FollowedCommunity
import com.cyvira.userprofilev2.profileinfo.data.ProfileBadge
import com.cyvira.userprofilev2.profileinfo.data.RecentlyPlayedGames

/**
 * Immutable snapshot of the profile screen. Every field has a default, so the first state is
 * ProfileInfoState() and updates go through copy(). Nullable fields stay null until data exists.
 * The loading flags for profile, follow and edit are kept separate.
 */
data class ProfileInfoState(
    val bioDescription: String? = null,
    val avatar: String? = null,
    val userName: String? = null,
    val followedCommunities: FollowedCommunity? = null,
    val followersCount: Int? = null,
    val followingCount: Int? = null,
    val fullName: String? = null,
    val gamesPlayed: Int? = null,
    val leaderboardWinCount: Int? = null,
    val recentlyPlayedGames: RecentlyPlayedGames? = null,
    val userId: String? = null,
    val instaHandle: String? = null,
    val fbHandle: String? = null,
    val discordHandle: String? = null,
    val nostraUserId: String? = null,
    val chatUserId: String? = null,
    val isAppChatEnabled: Boolean = false,
    val earnedBadges: List<ProfileBadge> = emptyList(),
    val availableBadges: List<ProfileBadge> = emptyList(),
    val loadingProfile: Boolean = false,
    val profileType: String? = null,
    val isFollowing: Boolean = false,
    val loadingFollowRequest: Boolean = false,
    val loadingEditProfile: Boolean = false,
    val followRequestSuccess: Boolean = false,
    val userStatus: UserStatus = UserStatus.ACTIVE,
    val isUserBlockingEnabled: Boolean = false,
    val error: String? = null,
)
