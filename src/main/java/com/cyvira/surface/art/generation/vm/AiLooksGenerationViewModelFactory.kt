/*
 * Builds AiLooksGenerationViewModel instances for ViewModelProvider, handing each one the
 * repository this factory was given.
 */
package com.cyvira.surface.art.generation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.surface.art.generation.data.repository.AiLooksGenerationRepositoryImpl

class AiLooksGenerationViewModelFactory(
    private val aiLooksGenerationRepository: AiLooksGenerationRepositoryImpl
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also matches a request for a supertype such as ViewModel, which then receives this
        // view model.
        if (modelClass.isAssignableFrom(AiLooksGenerationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AiLooksGenerationViewModel(
                aiLooksGenerationRepository
            ) as T
        }
        // Any other requested class ends here with an exception.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
