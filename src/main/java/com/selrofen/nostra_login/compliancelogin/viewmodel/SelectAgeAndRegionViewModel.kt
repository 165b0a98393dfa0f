package com.selrofen.nostra_login.compliancelogin.viewmodel

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SelectAgeAndRegionViewModel : BaseViewModel() {

    /**
     * Starts with no age and no country; nothing in this class writes to it yet.
     */
    private val _state: MutableStateFlow<AgeAndCountryState> =
        MutableStateFlow(AgeAndCountryState(null, null))
    val state: StateFlow<AgeAndCountryState> = _state.asStateFlow()
}
