/*
 * Supplies the ViewModelStoreOwner by calling the wrapped fragment supplier, so the fragment
 * itself owns the store.
 */
package com.cyvira.community.presentation.ui.postDetails

import androidx.lifecycle.ViewModelStoreOwner

class PostDetailsFragmentV2SpecialInlinedViewModelsDefault2(private val block: PostDetailsFragmentV2SpecialInlinedViewModelsDefault1) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = block()
}
