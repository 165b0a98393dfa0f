/*
 * Exposes the play tab's data to the UI as a state flow that starts at Loading. Calling
 * fetchGamePlayData copies each repository result into that state.
 */
package com.cyvira.play.gamediscovery.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result
import com.cyvira.play.gamediscovery.presentation.repo.GamePlayRepositoryImpl
import com.cyvira.play.gamediscovery.presentation.repo.models.GamePlayResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PlayTabViewModel(
    private val mGamePlayRepository: GamePlayRepositoryImpl
) : BaseViewModel() {
    private val mutableState: MutableStateFlow<Result<GamePlayResponse>> =
        MutableStateFlow(Result.Loading)
    val state: StateFlow<Result<GamePlayResponse>> = mutableState.asStateFlow()

    fun fetchGamePlayData() {
        viewModelScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives. Each
            // call launches another collector in viewModelScope, which is cancelled when the view
            // model is cleared.
            mGamePlayRepository.getPlayTabData().collectLatest { result ->
                mutableState.value = result;
            }
        }
    }
}
