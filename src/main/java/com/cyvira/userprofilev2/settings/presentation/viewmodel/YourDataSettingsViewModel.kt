/*
 * Keeps the state of the your-data settings screen in one private flow, exposes it read-only, and
 * fills it from the profile repository. Each public method launches a coroutine in viewModelScope
 * and collects one repository flow. Only Success or Error results are mapped into copies of the
 * shared state; Loading results change nothing. The two data-practice methods write the same two
 * flags, while deleteAccount writes only the deletion fields.
 */
package com.cyvira.userprofilev2.settings.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class YourDataSettingsViewModel(
    private val profileRepository: ProfileRepositoryImpl
) :
    BaseViewModel() {

    /**
     * Starts with all three flags false and no error, so the screen has a value to show before any
     * request returns.
     */
    private val mutableState: MutableStateFlow<YourDataSettingsState> =
        MutableStateFlow(YourDataSettingsState(false, false, false, null))
    val state: StateFlow<YourDataSettingsState> = mutableState.asStateFlow()

    /**
     * Each call launches a new collector, so if the repository emits several Success results, each
     * one overwrites the two flags in the order they arrive.
     */
    fun fetchDataPractices() {
        viewModelScope.launch {
            profileRepository.fetchDataPractices().collect {
                when (it) {
                    is Result.Error -> {
                        // errors leave the state unchanged
                    }
                    Result.Loading -> {
                        //loading
                    }
                    is Result.Success -> {
                        // If the response has no data or no userDataPractices object, the flag
                        // becomes null instead of keeping its previous value; the deletion fields
                        // stay as they were.
                        mutableState.update { state ->
                            state.copy(
                                personalInfoUsage = it.data.data?.userDataPractices?.personalInfoUsage,
                                personalInfoSale = it.data.data?.userDataPractices?.personalInfoSale
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The arguments, including nulls, go to the repository as given; the state then takes the
     * values the response reports, not the arguments.
     */
    fun setDataPractices(personalInfoUsage: Boolean?, personalInfoSale: Boolean?) {
        viewModelScope.launch {
            profileRepository.setDataPractices(
                personalInfoUsage = personalInfoUsage,
                personalInfoSale = personalInfoSale
            ).collect {
                when (it) {
                    is Result.Error -> {
                        // errors leave the state unchanged
                    }
                    Result.Loading -> {
                        //loading state
                    }
                    is Result.Success -> {
                        mutableState.update { state ->
                            state.copy(
                                personalInfoUsage = it.data.data?.userDataPractices?.personalInfoUsage,
                                personalInfoSale = it.data.data?.userDataPractices?.personalInfoSale
                            )
                        }
                    }
                }
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            profileRepository.deleteAccount().collect {
                when (it) {
                    is Result.Error -> {
                        // Pairs false with the error so the screen can tell a failed deletion from
                        // the initial false; a later Success sets true and clears the error.
                        mutableState.update { state ->
                            state.copy(deleteAccount = false, deleteAccountError = it.error)
                        }
                    }
                    Result.Loading -> {/*loading state*/
                    }
                    is Result.Success -> mutableState.update { state ->
                        state.copy(
                            deleteAccount = true,
                            deleteAccountError = null
                        )
                    }
                }
            }
        }
    }

}
