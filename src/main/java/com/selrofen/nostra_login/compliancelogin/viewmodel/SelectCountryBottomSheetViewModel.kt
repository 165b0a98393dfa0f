/*
 * Loads the country list from the auth repository and exposes it, with loading and error flags, as
 * CountryUiState. The country reported as the user's location is tracked separately.
 * fetchCountries collects the repository flow in viewModelScope, so collection stops when the view
 * model is cleared. Each emitted Result rewrites the list, loading and error fields. Nothing is
 * fetched until fetchCountries is called.
 */
package com.selrofen.nostra_login.compliancelogin.viewmodel

import androidx.lifecycle.viewModelScope
import com.selrofen.nostra_login.repository.AuthApiRepositoryImpl
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectCountryBottomSheetViewModel(private val authApiRepository: AuthApiRepositoryImpl) :
    BaseViewModel() {

    /**
     * Starts with an empty list, a default CountryData, loading false and no error, so observers
     * see an idle state before any fetch.
     */
    val mutableUiState: MutableStateFlow<CountryUiState> =
        MutableStateFlow(CountryUiState(emptyList(), CountryData(), false, null))

    val uiState: StateFlow<CountryUiState> = mutableUiState.asStateFlow()

    /**
     * Separate from CountryUiState.selectedCountry, which this class never changes; only a
     * successful response fills it, from the user location.
     */
    private val _selectedCountry: MutableStateFlow<CountryData> =
        MutableStateFlow(CountryData())
    val selectedCountry: StateFlow<CountryData> = _selectedCountry.asStateFlow()

    fun fetchCountries() {
        viewModelScope.launch {
            // collectLatest cancels handling of an older result when a newer one arrives; calling
            // fetchCountries again starts another collector beside any running one.
            authApiRepository.fetchCountries().collectLatest { result ->
                when (result) {
                    Result.Loading -> {
                        // Clears the list to null and drops any earlier error while the request
                        // runs.
                        mutableUiState.update { it.copy(countries = null, loading = true, error = null) }
                    }

                    is Result.Success -> {
                        val response = result.data
                        mutableUiState.update {
                            it.copy(
                                countries = response.data?.countries ?: emptyList(),
                                loading = false,
                                error = null
                            )
                        }
                        // Only code, name and flag are overwritten; each becomes null when data,
                        // userLocation or country is missing, and any other CountryData fields
                        // keep their values.
                        _selectedCountry.update {
                            it.copy(
                                code = response.data?.userLocation?.country?.code,
                                name = response.data?.userLocation?.country?.name,
                                flag = response.data?.userLocation?.country?.flag,
                            )
                        }
                    }

                    is Result.Error -> {
                        val errorData = result.error
                        // The selected country from an earlier success is left as it was; only the
                        // list is cleared and the error stored.
                        mutableUiState.update {
                            it.copy(
                                countries = null,
                                loading = false,
                                error = errorData
                            )
                        }
                    }
                }
            }
        }
    }
}
