/*
 * Loads quick-play games from the profile repository and exposes the outcome as one read-only
 * StateFlow. getQuickPlayGames collects the repository's results in the view model scope. It maps
 * each Loading, Success or Error result onto the state by copying, so fields a result does not
 * touch carry over.
 */
package com.cyvira.userprofilev2.quickplaygames.presentation.viewmodel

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

class QuickPlayGamesViewModel(private val profileRepository: ProfileRepositoryImpl) :
    BaseViewModel() {

    /**
     * Starts as not loading, with no data and no error, until getQuickPlayGames runs.
     */
    private val mutableState: MutableStateFlow<QuickPlayGamesState> =
        MutableStateFlow(QuickPlayGamesState(null, false, null))
    val state: StateFlow<QuickPlayGamesState> = mutableState.asStateFlow()

    fun getQuickPlayGames() {
        // Each call launches another collector. Within one collector, collectLatest cancels the
        // handling of an older result when a newer one arrives.
        viewModelScope.launch {
            profileRepository.getQuickPlayGames().collectLatest {
                when (it) {
                    is Result.Success -> {
                        mutableState.update { state ->
                            state.copy(
                                loading = false,
                                quickPlayGameData = it.data.data,
                                error = null
                            )
                        }
                    }

                    is Result.Error -> {
                        // Failure keeps the previously loaded game map, so earlier data stays
                        // alongside the error.
                        mutableState.update { state ->
                            state.copy(
                                loading = false,
                                error = it.error
                            )
                        }
                    }

                    Result.Loading -> {
                        // Loading clears any old error but keeps earlier data.
                        mutableState.update { state -> state.copy(loading = true, error = null) }
                    }
                }
            }
        }
    }
}
