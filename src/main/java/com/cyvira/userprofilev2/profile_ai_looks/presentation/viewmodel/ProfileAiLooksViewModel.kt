/*
 * Loads the user's AI looks page by page from the profile repository and publishes the merged
 * result as a StateFlow of ProfileAiLooksState. Each fetchSurfaceArtLooks call asks for the page
 * after lastPageNumber. It then collects the repository flow and folds each Success, Error or
 * Loading result into the state. A first-time call resets the state, so paging restarts at page 1.
 * Later calls do nothing once hasNextPage is false.
 */
package com.cyvira.userprofilev2.profile_ai_looks.presentation.viewmodel

import androidx.lifecycle.ViewModelProvider
import app.factory.LazyFactory
import androidx.lifecycle.viewModelScope
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileAiLooksViewModel(
    private val profileRepository: ProfileRepositoryImpl
) : BaseViewModel() {

    companion object {
        /** Builds the view model with its profile repository (LazyFactory kind 8). */
        val Factory: ViewModelProvider.Factory
            get() = LazyFactory(8).invoke() as ViewModelProvider.Factory
    }

    private val _state = MutableStateFlow(ProfileAiLooksState())
    val state: StateFlow<ProfileAiLooksState> = _state

    /** Whether the AI looks overlay shows; the profile home sets it from the selected tab. */
    val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    fun fetchSurfaceArtLooks(isFirstTime: Boolean) {
        when {
            isFirstTime -> _state.update { ProfileAiLooksState() }
            // No request is launched once the last page was short.
            !_state.value.hasNextPage -> return
            else -> _state.update { it.copy(isLoading = true) }
        }
        viewModelScope.launch {
            // The page number is read after the reset above, so a first-time call asks for page 0
            // + 1 = 1.
            profileRepository.fetchMyAiLooks(
                page = state.value.lastPageNumber + 1
            ).collectLatest {
                when (it) {
                    is Result.Success -> {
                        val avatars = it.data.data.avatars
                        // Avatars already in the list, compared by equality, are dropped, so a
                        // refetched page adds no duplicates.
                        _state.update { current ->
                            val newAvatars = avatars.filter { item ->
                                !current.avatarList.contains(item)
                            }
                            // A new state is built rather than copied, so any earlier error is
                            // cleared on success.
                            ProfileAiLooksState(
                                avatarList = current.avatarList.plus(newAvatars),
                                lastPageNumber = it.data.data.pageNumber,
                                hasNextPage = avatars.size == it.data.data.pageSize,
                                isLoading = false
                            )
                        }
                    }

                    is Result.Error -> {
                        // The avatars loaded so far are kept, and only the loading flag and the
                        // error change.
                        _state.update { current ->
                            current.copy(
                                isLoading = false,
                                error = it.error
                            )
                        }
                    }

                    is Result.Loading -> {
                        _state.update { current ->
                            current.copy(
                                isLoading = true,
                                error = null
                            )
                        }
                    }
                }
            }
        }
    }
}
