/*
 * Builds CreateDiscussionViewModel instances from the two repositories passed in here and the
 * SavedStateHandle that AbstractSavedStateViewModelFactory supplies, which links that handle to
 * the owner's saved state and to defaultArgs.
 */
package com.cyvira.community.create.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.cyvira.community.create.data.repository.CreatePostRepositoryImpl
import com.cyvira.community.data.repository.CommunityRepositoryImpl

class CreateDiscussionViewModelFactory(
    private val communityRepository: CommunityRepositoryImpl,
    private val createPostRepository: CreatePostRepositoryImpl,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Accepts CreateDiscussionViewModel or any supertype of it, such as ViewModel itself;
        // every other class falls through to the exception.
        if (modelClass.isAssignableFrom(CreateDiscussionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CreateDiscussionViewModel(communityRepository, createPostRepository, handle) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
