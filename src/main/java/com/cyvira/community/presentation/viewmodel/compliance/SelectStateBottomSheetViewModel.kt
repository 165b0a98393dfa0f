/*
 * View model of the state picker. It carries a fixed list of state names and a UIState flow that
 * the sheet collects and changes only through updateState.
 */
package com.cyvira.community.presentation.viewmodel.compliance

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.presentation.ui.compliance.UsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the US states the user can pick from in the data privacy flow, and which one is selected.
 */
class SelectStateBottomSheetViewModel : BaseViewModel() {

    /**
     * The names of the US states and the District of Columbia, in alphabetical order.
     */
    val _states: List<String> = listOf(
        "Alabama", "Alaska", "Arizona", "Arkansas", "California", "Colorado", "Connecticut",
        "Delaware", "District of Columbia", "Florida", "Georgia", "Hawaii", "Idaho", "Illinois",
        "Indiana", "Iowa", "Kansas", "Kentucky", "Louisiana", "Maine", "Maryland",
        "Massachusetts", "Michigan", "Minnesota", "Mississippi", "Missouri", "Montana",
        "Nebraska", "Nevada", "New Hampshire", "New Jersey", "New Mexico", "New York",
        "North Carolina", "North Dakota", "Ohio", "Oklahoma", "Oregon", "Pennsylvania",
        "Rhode Island", "South Carolina", "South Dakota", "Tennessee", "Texas", "Utah",
        "Vermont", "Virginia", "Washington", "West Virginia", "Wisconsin", "Wyoming"
    )

    /**
     * Starts with an empty list and a default UsState; new values arrive only through updateState.
     */
    private val mutableUiState = MutableStateFlow(UIState(emptyList(), UsState()))
    /**
     * A read-only view of the same flow, so outside code cannot set the value directly.
     */
    val uiState: StateFlow<UIState> = mutableUiState.asStateFlow()

    /**
     * Replaces the state with the result of [transform] applied to the current one.
     */
    fun updateState(transform: UIState.() -> UIState) {
        // update reapplies transform if another update lands in between, so transform may run more
        // than once and should only compute a new value.
        mutableUiState.update { it.transform() }
    }
}
