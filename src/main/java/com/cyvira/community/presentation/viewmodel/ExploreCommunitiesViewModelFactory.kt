/*
 * Builds ExploreCommunitiesViewModel with the given repository for a ViewModelProvider. The
 * unchecked cast is guarded by isAssignableFrom, and a request for any class that is neither that
 * ViewModel nor a supertype of it throws IllegalArgumentException.
 */
package com.cyvira.community.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.community.data.repository.CommunityRepositoryImpl

class ExploreCommunitiesViewModelFactory(private val communityRepository: CommunityRepositoryImpl) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ExploreCommunitiesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ExploreCommunitiesViewModel(communityRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
