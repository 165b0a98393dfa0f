/*
 * Builds SelfieViewModel for a ViewModelProvider and rejects every other requested class.
 */
package com.cyvira.surface.art.selfie.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelfieViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel, which then receives a
        // SelfieViewModel as well.
        if (modelClass.isAssignableFrom(SelfieViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SelfieViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
