/*
 * Builds a SelectAiLooksViewModel around the given repository for ViewModelProvider; a request for
 * any other class throws IllegalArgumentException.
 */
package com.cyvira.community.create.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cyvira.community.create.data.repository.CreatePostRepositoryImpl

class SelectAiLooksViewModelFactory(
    private val createPostRepository: CreatePostRepositoryImpl
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when modelClass is SelectAiLooksViewModel or one of its supertypes,
        // which makes the unchecked cast below hold.
        if (modelClass.isAssignableFrom(SelectAiLooksViewModel::class.java)) {
            return SelectAiLooksViewModel(createPostRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
