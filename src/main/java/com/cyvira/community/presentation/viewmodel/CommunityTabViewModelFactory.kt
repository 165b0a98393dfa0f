/*
 * Creates CommunityTabViewModel instances for a ViewModelProvider, passing each the repository
 * held here; asking it for any class that CommunityTabViewModel cannot be assigned to makes create
 * throw IllegalArgumentException.
 */
package com.cyvira.community.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.community.data.repository.CommunityRepositoryImpl

class CommunityTabViewModelFactory(
    private val repository: CommunityRepositoryImpl,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CommunityTabViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CommunityTabViewModel(repository) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
