package com.cyvira.community.presentation.viewmodel.community

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cyvira.community.data.repository.CommunityRepositoryImpl

/**
 * A factory for creating ViewModels with a custom constructor. This class is responsible for
 * creating instances of ChangeCommunityViewModel.
 *
 * @param repository The instance of CommunityRepositoryImpl to be passed to the ViewModel.
 */
class ChangeCommunityViewModelFactory(private val repository: CommunityRepositoryImpl): ViewModelProvider.Factory{
    /**
     * Creates a new instance of the given `Class`.
     * @param modelClass a `Class` whose instance is requested.
     * @return a newly created ViewModel.
     * @throws IllegalArgumentException if the given `modelClass` is not supported.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the requested class or any supertype of
        // ChangeCommunityViewModel, so asking for ViewModel itself also yields this model.
        if (modelClass.isAssignableFrom(ChangeCommunityViewModel::class.java)) {
            // The cast cannot fail at runtime here because the check above proves T is a supertype
            // of ChangeCommunityViewModel.
            @Suppress("UNCHECKED_CAST")
            return ChangeCommunityViewModel(repository) as T
        }
        // Any other class is rejected rather than built, so this factory serves exactly one
        // ViewModel.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
