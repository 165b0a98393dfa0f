/*
 * Creates a SelectStateBottomSheetViewModel with no arguments for a ViewModelProvider.
 */
package com.cyvira.community.presentation.viewmodel.compliance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelectStateBottomSheetViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = if (modelClass.isAssignableFrom(SelectStateBottomSheetViewModel::class.java)) {
                    SelectStateBottomSheetViewModel() as T
                } else {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
}
