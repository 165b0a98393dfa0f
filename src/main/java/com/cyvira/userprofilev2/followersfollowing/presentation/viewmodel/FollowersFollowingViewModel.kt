/*
 * Sends follow requests through the profile repository and exposes their progress as UI state.
 * handleFollowRequest launches a coroutine in viewModelScope, collects the repository flow and
 * turns each emitted Result into a new ProfileHomeUiState written to _uiState, which the UI
 * observes through the read-only uiState. Before any request the state is not loading, not
 * successful and has no error. A failed request also shows a short toast through the application
 * object.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider

import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FollowersFollowingViewModel(@JvmField val profileRepository: ProfileRepositoryImpl) :
    BaseViewModel() {

    /**
     * Factory is a getter, so each access builds a new factory, and the cast throws
     * ClassCastException if the provider returns anything else.
     */
    companion object {
        /** Builds the view model with its profile repository (ProfileViewModelFactoryProvider case 3). */
        val Factory: ViewModelProvider.Factory
            get() = ProfileViewModelFactoryProvider(3).invoke() as ViewModelProvider.Factory
    }

    // Internal mutable state flow for ProfileHomeUiState
    private val _uiState = MutableStateFlow(ProfileHomeUiState(false, false, null))

    // Exposed as StateFlow for UI observation
    val uiState: StateFlow<ProfileHomeUiState> = _uiState.asStateFlow()

    /**
     * Only followedId reaches the repository; each call launches its own collector, so overlapping
     * calls all write to the same _uiState.
     */
    fun handleFollowRequest(followerId: String, followedId: String) {
        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier emission if a newer one arrives
            // before it finishes.
            profileRepository.followUser(followedId).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // Each branch replaces the whole state and ignores the previous value, so
                        // no field carries over between emissions.
                        _uiState.update {
                            ProfileHomeUiState(
                                error = null,
                                loadingFollowRequest = false,
                                followSuccess = true
                            )
                        }
                    }

                    is Result.Error -> {
                        Toast.makeText(
                            NostraAppProvider.getApp() as NostraApplication,
                            "Failed to follow user!",
                            Toast.LENGTH_SHORT
                        ).show()
                        _uiState.update {
                            // error stays null if the failure carries no error or message, so
                            // followSuccess = false is what marks the failure.
                            ProfileHomeUiState(
                                error = result.error?.message,
                                loadingFollowRequest = false,
                                followSuccess = false
                            )
                        }
                    }

                    is Result.Loading -> {
                        // Loading also sets followSuccess to true, so readers must check
                        // loadingFollowRequest before trusting followSuccess.
                        _uiState.update {
                            ProfileHomeUiState(
                                error = null,
                                loadingFollowRequest = true,
                                followSuccess = true
                            )
                        }
                    }
                }
            }
        }
    }
}
