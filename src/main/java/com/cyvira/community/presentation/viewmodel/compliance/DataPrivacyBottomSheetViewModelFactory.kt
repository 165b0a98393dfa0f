/*
 * Builds a DataPrivacyBottomSheetViewModel, which takes no arguments, for a ViewModelProvider;
 * requests for any other class throw IllegalArgumentException.
 */
package com.cyvira.community.presentation.viewmodel.compliance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DataPrivacyBottomSheetViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(DataPrivacyBottomSheetViewModel::class.java)) {
            DataPrivacyBottomSheetViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
