/*
 * Factory supplier whose invoke always throws NullPointerException, so it never returns a factory.
 */
package com.cyvira.community.presentation.ui.postDetails

import androidx.lifecycle.ViewModelProvider

class PostDetailsFragmentV2SpecialInlinedViewModelsDefault5 :
    () -> ViewModelProvider.Factory {
    override fun invoke(): Nothing = throw NullPointerException()
}
