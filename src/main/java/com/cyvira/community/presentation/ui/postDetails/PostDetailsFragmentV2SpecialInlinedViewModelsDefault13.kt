/*
 * Returns the viewModelStore of the owner in lazyOwner; reading value resolves the lazy once and
 * reuses that owner afterwards.
 */
package com.cyvira.community.presentation.ui.postDetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class PostDetailsFragmentV2SpecialInlinedViewModelsDefault13(private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}
