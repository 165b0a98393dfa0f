/*
 * Creates AiLooksPersonaViewModel through its no-argument constructor for ViewModelProvider; a
 * request for any class it cannot be assigned to throws IllegalArgumentException.
 */
package com.cyvira.surface.art.persona.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AiLooksPersonaViewModelFactory : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass.isAssignableFrom(AiLooksPersonaViewModel::class.java)) {
      return AiLooksPersonaViewModel() as T
    }
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}
