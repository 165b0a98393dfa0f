/*
 * Creates PlayTabViewModel with a GamePlayRepositoryImpl wired to a NetworkRequestHandler,
 * whatever model class is requested.
 */
package com.cyvira.play.gamediscovery.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.play.gamediscovery.presentation.repo.GamePlayRepositoryImpl
import com.cyvira.play.gamediscovery.presentation.viewmodel.PlayTabViewModel

class PlayTabViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each create call builds a fresh repository and request handler.
        val repository =
            GamePlayRepositoryImpl().also { it.requestHandler = NetworkRequestHandler() }
        return PlayTabViewModel(repository) as T
    }
}
