/*
 * Drives the block-user confirmation screen: blockUser launches a coroutine in viewModelScope,
 * collects the repository's result flow and folds each emission into an immutable BlockUserState
 * that the screen reads through the read-only state flow.
 */
package com.cyvira.common.user.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import com.cyvira.common.block.BlockUserRepositoryImpl
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class BlockUserConfirmationViewModel(private val blockUserRepository: BlockUserRepositoryImpl) : BaseViewModel() {

    private val _state = MutableStateFlow(BlockUserState())
    val state: StateFlow<BlockUserState> = _state.asStateFlow()

    fun blockUser(userId: String) {
        viewModelScope.launch {
            // Each call launches its own collection, so repeated taps run concurrent requests that
            // all write to the same state.
            blockUserRepository.blockUser(userId).collectLatest { result ->
                when (result) {
                    is Result.Success ->
                        _state.update { it.copy(blockSuccess = true, isLoading = false, error = null) }
                    is Result.Error -> _state.update { it.copy(blockSuccess = false, error = result.error, isLoading = false) }
                    // Loading flips only isLoading and keeps blockSuccess and error from the
                    // earlier result until Success or Error replaces them.
                    Result.Loading -> _state.update { it.copy(isLoading = true) }
                }
            }
        }
    }

}
