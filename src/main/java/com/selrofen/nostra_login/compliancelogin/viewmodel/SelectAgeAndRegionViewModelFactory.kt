/*
 * Lets the ViewModel provider build SelectAgeAndRegionViewModel, which needs no constructor
 * arguments. Any unrelated requested class is rejected with IllegalArgumentException.
 */
package com.selrofen.nostra_login.compliancelogin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelectAgeAndRegionViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes when a supertype such as ViewModel is requested.
        if (modelClass.isAssignableFrom(SelectAgeAndRegionViewModel::class.java)) {

            @Suppress("UNCHECKED_CAST")
            return SelectAgeAndRegionViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
