/*
 * Clears the shared isLoadingMore flag when the adapter reports inserted items, so the scroll
 * listener may request again; other change notifications leave it set.
 */
package com.cyvira.community.presentation.ui.postDetails

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class PostDetailsFragmentV2SetUpPostDetailsRecyclerView52(
    private val isLoadingMore: Ref.BooleanRef
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        isLoadingMore.element = false
    }
}
