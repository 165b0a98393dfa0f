package com.cyvira.community.presentation.ui.discussions.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.community.data.repository.CommunityRepositoryImpl

/**
 * Factory class to create DiscussionDetailsViewModel
 */
class DiscussionDetailsViewModelFactory(
    private val communityRepository: CommunityRepositoryImpl
): ViewModelProvider.Factory{
    /**
     * Any class assignable from DiscussionDetailsViewModel is accepted, so a request for ViewModel
     * itself also gets a DiscussionDetailsViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Check if the modelClass is DiscussionDetailsViewModel
        if (modelClass.isAssignableFrom(DiscussionDetailsViewModel::class.java)) {
            // The cast holds because the check above makes T a supertype of
            // DiscussionDetailsViewModel.
            @Suppress("UNCHECKED_CAST")
            return DiscussionDetailsViewModel(communityRepository) as T
        }
        // A request for any unrelated class fails here instead of returning a wrongly typed
        // object.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
