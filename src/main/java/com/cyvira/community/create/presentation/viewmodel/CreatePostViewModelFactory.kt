/*
 * Builds CreatePostViewModel with the given repository for ViewModelProvider. Any other requested
 * class throws IllegalArgumentException.
 */
package com.cyvira.community.create.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.community.data.repository.CommunityRepositoryImpl

class CreatePostViewModelFactory(
    private val communityRepository: CommunityRepositoryImpl,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // This check also accepts supertypes, so asking for ViewModel itself returns a
            // CreatePostViewModel.
            modelClass.isAssignableFrom(CreatePostViewModel::class.java) ->
                CreatePostViewModel(communityRepository) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
}
