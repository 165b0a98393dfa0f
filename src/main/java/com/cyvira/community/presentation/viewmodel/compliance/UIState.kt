/*
 * Pairs the list of US states with the chosen one; withStates replaces the list and keeps the
 * earlier selection.
 */
package com.cyvira.community.presentation.viewmodel.compliance

import com.cyvira.community.presentation.ui.compliance.UsState
import java.util.ArrayList

data class UIState(val states: List<UsState>, val selectedState: UsState) {
    companion object {
        @JvmStatic
        fun withStates(oldState: UIState, states: ArrayList<UsState>): UIState = UIState(states, oldState.selectedState)
    }
}
