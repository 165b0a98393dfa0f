/*
 * Returns the lazily resolved owner's default CreationExtras when it implements
 * HasDefaultViewModelProviderFactory, as a Fragment does; any other owner yields
 * CreationExtras.Empty, so no extras are passed on.
 */
package com.cyvira.community.presentation.ui.postDetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class PostDetailsFragmentV2SpecialInlinedViewModelsDefault14(private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = lazyOwner.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
