/*
 * Loads and holds profile-screen state for either the signed-in user or another user, and runs
 * follow, unblock and conversation-lookup requests. Each public method launches a coroutine in
 * viewModelScope, collects a repository Flow of Result values, and turns Loading, Error and
 * Success into copies of a single ProfileInfoState exposed read-only through state. Conversation
 * lookup is the exception: it reports only through a caller-supplied handler and never touches
 * state. A successful unblock calls fetchProfileInfo again, so profile fields are reloaded after
 * the block is lifted.
 */
package com.cyvira.userprofilev2.profileinfo.presentation.viewmodel

import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.factory.LazyFactory
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.block.BlockUserRepositoryImpl
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.common.user.model.UserStatus
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profilehome.data.FindConversationDetailsData
import com.cyvira.userprofilev2.profilehome.data.FindConversationDetailsRequest
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl
import com.cyvira.userprofilev2.profileinfo.data.FollowedCommunity
import com.cyvira.userprofilev2.profileinfo.data.ProfileBadge
import com.cyvira.userprofilev2.profileinfo.data.RecentlyPlayedGames
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Both repositories come in through the constructor; the companion Factory is how
 * ViewModelProvider obtains them.
 */
class ProfileInfoViewModel(
    private val blockUserRepository: BlockUserRepositoryImpl,
    private val profileRepository: ProfileRepositoryImpl,
) : BaseViewModel() {

    companion object {
        /** Builds the view model with its block and profile repositories (LazyFactory kind 7). */
        val Factory: ViewModelProvider.Factory
            get() = LazyFactory(7).invoke() as ViewModelProvider.Factory
    }

    /**
     * The only mutable state in the class; every change goes through update, which applies its
     * lambda atomically against the latest value, so a follow request and a profile load running
     * at once only replace the fields each names.
     */
    private val _state = MutableStateFlow(ProfileInfoState())
    val state = _state.asStateFlow()

    fun fetchProfileInfo(userId: String) {
        viewModelScope.launch {
            val fetchProfileFlow = run {
                // An empty userId, or one that matches the signed-in user, selects the own-profile
                // call with no id; any other id loads that user's public profile. For example, ""
                // loads the caller's own profile.
                if (userId.isNotEmpty() && !UserLoginStateManager.isCurrentUser(userId)) {
                    profileRepository.fetchPublicProfileDetails(userId)
                } else {
                    profileRepository.fetchProfileInfo()
                }
            }
            // collect suspends this coroutine until the repository flow completes, and each
            // emission rewrites only the loading, error or profile fields it names.
            fetchProfileFlow.collect {
                when (it) {
                    is Result.Error -> _state.update { state ->
                        state.copy(loadingProfile = false, error = it.error?.message)
                    }

                    is Result.Loading -> _state.update { state ->
                        state.copy(loadingProfile = true, error = null)
                    }

                    is Result.Success -> {
                        // The payload can be null; then every nullable field in state becomes
                        // null, the booleans fall back to false, userStatus to ACTIVE, and both
                        // badge lists to empty.
                        val profileInfo = it.data.data
                        // Marks each available badge as unlocked when an earned badge has the same
                        // title. With available A and B and earned B, A comes out locked and B
                        // unlocked; with no earned list every badge is locked, and with no
                        // available list the result is empty.
                        val availableProfileBadges = profileInfo?.availableBadges.let { badges ->
                            badges?.map { badge ->
                                ProfileBadge(
                                    badge.badgeTitle,
                                    badge.gamesRequired,
                                    badge.iconUrl,
                                    isBadgeUnlocked = profileInfo?.earnedBadges?.any { badge.badgeTitle == it.badgeTitle }
                                        ?: false
                                )
                            }
                        } ?: emptyList()
                        // profileType repeats the test that chose the endpoint, so it matches the
                        // data actually fetched. State's nostraUserId is filled from the
                        // response's userId, while chatUserId is filled from the response's
                        // nostraUserId.
                        _state.update { profileState ->
                            profileState.copy(
                                bioDescription = profileInfo?.bioDescription,
                                avatar = profileInfo?.avatar,
                                userName = profileInfo?.userName,
                                followedCommunities = FollowedCommunity(
                                    profileInfo?.followedCommunities?.communities,
                                    profileInfo?.followedCommunities?.resourceUrl
                                ),
                                followersCount = profileInfo?.followersCount,
                                followingCount = profileInfo?.followingCount,
                                fullName = profileInfo?.fullName,
                                gamesPlayed = profileInfo?.gamesPlayed,
                                leaderboardWinCount = profileInfo?.leaderboardWinCount,
                                recentlyPlayedGames = RecentlyPlayedGames(
                                    profileInfo?.recentlyPlayedGames?.games,
                                    profileInfo?.recentlyPlayedGames?.resourceUrl,
                                ),
                                nostraUserId = profileInfo?.userId,
                                instaHandle = profileInfo?.instaHandle,
                                fbHandle = profileInfo?.fbHandle,
                                discordHandle = profileInfo?.discordHandle,
                                earnedBadges = profileInfo?.earnedBadges ?: emptyList(),
                                availableBadges = availableProfileBadges,
                                chatUserId = profileInfo?.nostraUserId,
                                isAppChatEnabled = profileInfo?.isAppChatEnabled ?: false,
                                userStatus = profileInfo?.userStatus ?: UserStatus.ACTIVE,
                                profileType = if (userId.isNotEmpty() && !UserLoginStateManager.isCurrentUser(
                                        userId
                                    )
                                ) "OTHER_USER_PROFILE" else "MY_PROFILE",
                                isFollowing = profileInfo?.isFollowing ?: false,
                                isUserBlockingEnabled = profileInfo?.isUserBlockingEnabled ?: false,
                                loadingProfile = false,
                                error = null
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The handler gets (isLoading, data, errorMessage): Loading gives (true, null, null), Success
     * gives (false, data, null), and Error gives (false, null, message), falling back to a fixed
     * text when the error has no message. Its return value is ignored.
     */
    fun findConversationDetails(
        participantNostraId: String,
        handler: (Boolean, FindConversationDetailsData?, String?) -> Any?
    ) {
        viewModelScope.launch {
            val request = FindConversationDetailsRequest(participantNostraId)
            val findConversationFlow = profileRepository.findConversationDetails(request)
            findConversationFlow.collect {
                when (it) {
                    is Result.Success -> handler(
                        false,
                        it.data.data,
                        null
                    )
                    is Result.Error -> handler(
                        false,
                        null,
                        it.error?.message ?: "Something went wrong!"
                    )
                    is Result.Loading -> handler(true, null, null)
                }
            }
        }
    }

    /**
     * Only followedUserId is sent. followerUserId is not used in this method.
     */
    fun handleFollowRequest(followerUserId: String, followedUserId: String) {
        viewModelScope.launch {
            // Only the followed user's id reaches the repository; the outcome is recorded in
            // isFollowing, loadingFollowRequest and followRequestSuccess.
            val followUserFlow = profileRepository.followUser(followedUserId)
            followUserFlow.collect() {
                when (it) {
                    is Result.Success -> {
                        _state.update {
                            it.copy(
                                isFollowing = true,
                                loadingFollowRequest = false,
                                followRequestSuccess = true
                            )
                        }
                    }
                    is Result.Error -> {
                        // The toast is built with the application object as its context and is
                        // shown from the collector, which runs on viewModelScope's main-thread
                        // dispatcher.
                        Toast.makeText(
                            NostraAppProvider.getApp() as NostraApplication,
                            "Failed to follow user!",
                            Toast.LENGTH_SHORT
                        ).show()
                        _state.update {
                            it.copy(
                                isFollowing = false,
                                loadingFollowRequest = false,
                                followRequestSuccess = false
                            )
                        }
                    }
                    is Result.Loading -> {
                        // While the request is in flight isFollowing reads false, so the UI shows
                        // the not-following state until Success sets it to true.
                        _state.update {
                            it.copy(
                                isFollowing = false,
                                loadingFollowRequest = true,
                                followRequestSuccess = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Unblocking reuses loadingProfile and error for its progress, so it shows the same loading
     * and error UI as a profile load.
     */
    fun unblockUser(userId: String) {
        viewModelScope.launch {
            val unblockUserFlow = blockUserRepository.unblockUser(userId)
            unblockUserFlow.collect() { result ->
                when (result) {
                    is Result.Success -> {
                        // Clears loading before the reload; fetchProfileInfo then emits its own
                        // Loading, and because it gets the unblocked user's id it takes the
                        // public-profile path unless that id is empty or belongs to the signed-in
                        // user.
                        _state.update {
                            it.copy(
                                loadingProfile = false,
                                error = null
                            )
                        }
                        // Reload the profile once the user is unblocked
                        fetchProfileInfo(userId)
                    }

                    is Result.Error -> {
                        // On failure the current profile fields stay as they were; only the error
                        // message and loading flag change.
                        _state.update {
                            it.copy(loadingProfile = false, error = result.error?.message)
                        }
                    }

                    is Result.Loading -> {
                        _state.update {
                            it.copy(loadingProfile = true, error = null)
                        }
                    }
                }
            }
        }
    }
}
