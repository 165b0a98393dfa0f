/*
 * Builds an EditPostViewModel around the given repository for ViewModelProvider; a request for any
 * other class throws IllegalArgumentException.
 */
package com.cyvira.community.create.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cyvira.community.data.repository.CommunityRepositoryImpl

class EditPostViewModelFactory(
    val communityRepository: CommunityRepositoryImpl
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when modelClass is EditPostViewModel or one of its supertypes, which
        // makes the unchecked cast below hold.
        if (modelClass.isAssignableFrom(EditPostViewModel::class.java)) {
            return EditPostViewModel(communityRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
