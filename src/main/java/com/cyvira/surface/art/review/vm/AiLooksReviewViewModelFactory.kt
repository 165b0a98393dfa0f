/*
 * Lets the lifecycle library build the review view model, which takes no arguments; any other
 * class is refused.
 */
package com.cyvira.surface.art.review.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AiLooksReviewViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true for supertypes of this view model, such as ViewModel.
        if (modelClass.isAssignableFrom(AiLooksReviewViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AiLooksReviewViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
