/*
 * Keeps the user's age and country as one observable state. Each setter copies the current state
 * and replaces only its own field, so a value set earlier by the other setter is kept.
 */
package com.selrofen.nostra_login.compliancelogin.viewmodel

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.cyvira.common.data.compliance.CountryData

class SelectAgeAndRegionViewModel : BaseViewModel() {

    /**
     * Starts with no age and no country; the pickers fill it through updateAge and updateCountry.
     */
    private val _state: MutableStateFlow<AgeAndCountryState> =
        MutableStateFlow(AgeAndCountryState(null, null))
    val state: StateFlow<AgeAndCountryState> = _state.asStateFlow()

    fun updateAge(age: Int) {
        // update retries the copy if another write lands first, so an age change and a country
        // change made at the same time do not overwrite each other.
        _state.update { it.copy(age = age) }
    }

    fun updateCountry(countryData: CountryData) {
        _state.update { it.copy(countryData = countryData) }
    }
}
