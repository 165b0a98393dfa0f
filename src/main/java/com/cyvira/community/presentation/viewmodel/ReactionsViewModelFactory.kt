package com.cyvira.community.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.community.data.repository.CommunityRepositoryImpl

/**
 * Factory class for creating instances of the ReactionsViewModel.
 * This class implements the ViewModelProvider.Factory interface to provide
 * a way to create a ReactionsViewModel with a specific CommunityRepositoryImpl dependency.
 *
 * @property repository The CommunityRepositoryImpl instance used to initialize the ReactionsViewModel.
 */
class ReactionsViewModelFactory(
    private val repository: CommunityRepositoryImpl,
) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the ReactionsViewModel.
     *
     * @param modelClass The Class of the ViewModel to create.
     * @return A new ReactionsViewModel instance.
     * @throws IllegalArgumentException if the modelClass is not assignable to ReactionsViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Check if the requested ViewModel class is assignable to ReactionsViewModel.
        if (modelClass.isAssignableFrom(ReactionsViewModel::class.java)) {
            // If so, create and return a new ReactionsViewModel.
            return ReactionsViewModel(repository) as T
        }
        // If the requested ViewModel class is not handled by this factory, throw an exception.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
