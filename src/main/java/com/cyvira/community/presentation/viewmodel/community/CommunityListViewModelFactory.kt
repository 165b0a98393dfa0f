package com.cyvira.community.presentation.viewmodel.community

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cyvira.community.data.repository.CommunityRepositoryImpl

/**
 * Creates CommunityListViewModel instances that share the given repository.
 */
class CommunityListViewModelFactory(private val repository: CommunityRepositoryImpl) :
    ViewModelProvider.Factory {
        /**
         * Creates a new instance of the given `Class`.
         * @param modelClass a `Class` whose instance is requested
         * @return a newly created ViewModel
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Also matches supertypes such as ViewModel, since the check runs from modelClass
            // towards CommunityListViewModel.
            if (modelClass.isAssignableFrom(CommunityListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return CommunityListViewModel(repository) as T
            }
            // Unsupported classes fail fast instead of returning a mismatched model.
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}
