/*
 * Supplies the repository when a ViewModelProvider asks for AiLooksFullScreenViewModel.
 */
package com.cyvira.surface.art.fullscreen.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.surface.art.commons.data.repository.AiLooksRepositoryImpl

class AiLooksFullScreenViewModelFactory(
    private val aiLooksRepository: AiLooksRepositoryImpl
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when modelClass is a supertype such as ViewModel; other classes throw.
        return if (modelClass.isAssignableFrom(AiLooksFullScreenViewModel::class.java)) {
            // The unchecked cast is backed by the assignability check above.
            AiLooksFullScreenViewModel(aiLooksRepository) as T
        } else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
