/*
 * Gives the ViewModel provider a way to build SelectCountryBottomSheetViewModel with the auth
 * repository passed in here, because that view model takes the repository as a constructor
 * argument.
 */
package com.selrofen.nostra_login.compliancelogin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selrofen.nostra_login.repository.AuthApiRepositoryImpl

class SelectCountryBottomSheetViewModelFactory(private val authApiRepository: AuthApiRepositoryImpl) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A supertype such as ViewModel also passes this check and gets this view model; unrelated
        // classes fall through to the exception.
        if (modelClass.isAssignableFrom(SelectCountryBottomSheetViewModel::class.java)) {

            @Suppress("UNCHECKED_CAST")
            return SelectCountryBottomSheetViewModel(authApiRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
