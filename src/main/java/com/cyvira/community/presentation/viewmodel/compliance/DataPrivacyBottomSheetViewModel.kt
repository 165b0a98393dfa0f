/*
 * Keeps the data-privacy bottom sheet's state: callers push a selected UsState in, and observers
 * read its name and selection flag from the read-only uiState flow.
 */
package com.cyvira.community.presentation.viewmodel.compliance

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.presentation.ui.compliance.UsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DataPrivacyBottomSheetViewModel : BaseViewModel() {
    private val mutableUiState = MutableStateFlow(value = DataPrivacyUiState())
    val uiState: StateFlow<DataPrivacyUiState> = mutableUiState.asStateFlow()

    /**
     * A null selection clears the name and resets isSelected to false.
     */
    fun updateSelectedState(selectedState: UsState?) {
        mutableUiState.update {
            it.copy(
                stateName = selectedState?.name,
                isSelected = selectedState?.isSelected ?: false,
            )
        }
    }
}
