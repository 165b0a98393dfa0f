/*
 * Lets ViewModelProvider construct QuickPlayVideosViewModel with the supplied profile repository;
 * any other requested class throws IllegalArgumentException.
 */
package com.cyvira.userprofilev2.quickplayvideos.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class QuickPlayVideosViewModelFactory(private val profileRepository: ProfileRepositoryImpl) :
  ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return when {
      // isAssignableFrom also accepts a supertype such as ViewModel itself, so that request gets
      // this view model, which the unchecked cast relies on.
      modelClass.isAssignableFrom(QuickPlayVideosViewModel::class.java) -> {
        QuickPlayVideosViewModel(profileRepository) as T
      }

      else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
  }
}
