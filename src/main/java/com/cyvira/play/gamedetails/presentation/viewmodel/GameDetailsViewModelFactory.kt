/*
 * Lets a ViewModelProvider build GameDetailsViewModel with a given repository. Any requested class
 * that is not GameDetailsViewModel or one of its supertypes fails with IllegalArgumentException.
 */
package com.cyvira.play.gamedetails.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.play.gamedetails.data.repository.GameDetailsRepositoryImpl

class GameDetailsViewModelFactory(
    private val repository: GameDetailsRepositoryImpl
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GameDetailsViewModel::class.java)) {
            return GameDetailsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
