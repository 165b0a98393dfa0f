/*
 * Runs follow requests and exposes their progress as a read-only StateFlow of loading and success
 * flags. Each call to handleFollowRequest launches a coroutine that collects the repository's
 * result flow. Each Loading, Success or Error result replaces the two flags, and an error also
 * shows a toast. Example: Loading then Success moves the state from (loading true, success false)
 * to (loading false, success true).
 */
package com.cyvira.chat.suggestfriends.presentation.viewmodel

import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.cyvira.android.NostraApplication
import com.cyvira.chat.R
import com.cyvira.chat.selectparticipant.data.repository.ChatSelectParticipantRepositoryImpl
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatSuggestFriendsViewModel(val chatSelectParticipantRepository: ChatSelectParticipantRepositoryImpl) :
    BaseViewModel() {
    /**
     * The state starts with both flags false, before any request has been made.
     */
    private val _uiState = MutableStateFlow(ChatSuggestedFriendsUiState(false, false))
    val uiState: StateFlow<ChatSuggestedFriendsUiState> = _uiState.asStateFlow()

    fun handleFollowRequest(
        followerId: String,
        followedId: String,
    ) {
        viewModelScope.launch {
            // Only followedId is sent to the repository; each emitted result is handled in order
            // as it arrives.
            chatSelectParticipantRepository.followUser(
                followedId,
            ).collect { result ->
                when (result) {
                    is Result.Success -> {
                        // update applies the copy atomically, so concurrent requests cannot lose
                        // each other's changes.
                        _uiState.update { currentState ->
                            currentState.copy(followRequestSuccess = true, followRequestLoading = false)
                        }
                    }

                    is Result.Error -> {
                        _uiState.update { currentState ->
                            currentState.copy(followRequestSuccess = false, followRequestLoading = false)
                        }
                        // The toast uses the application context, so the view model holds no
                        // reference to a fragment or activity.
                        Toast.makeText(
                            NostraAppProvider.getApp() as NostraApplication,
                            ContextCompat.getString(
                                NostraAppProvider.getApp() as NostraApplication,
                                R.string.something_went_wrong
                            ),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }

                    is Result.Loading -> {
                        // Success is reset while loading, so a new request does not keep showing
                        // the earlier success.
                        _uiState.update { currentState ->
                            currentState.copy(followRequestLoading = true, followRequestSuccess = false)
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
