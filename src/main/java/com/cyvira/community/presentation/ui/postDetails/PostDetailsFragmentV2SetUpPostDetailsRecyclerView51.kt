/*
 * Scroll listener that asks for more items at most once at a time: the shared isLoadingMore flag
 * blocks further calls until the adapter observer in
 * PostDetailsFragmentV2SetUpPostDetailsRecyclerView52 clears it.
 */
package com.cyvira.community.presentation.ui.postDetails

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * Requests the next page once the last visible item comes within 10 items of the end.
 */
class PostDetailsFragmentV2SetUpPostDetailsRecyclerView51(
    private val isLoadingMore: Ref.BooleanRef,
    private val onLoadMore: PostDetailsRedirectionProvider
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (isLoadingMore.element) return
        val last = lm.findLastVisibleItemPosition()
        // With 50 items and last visible position 40, 40 + 10 >= 50 fires; an empty list reports
        // -1, so -1 + 10 >= 0 also fires.
        if (last + 10 >= lm.itemCount) {
            isLoadingMore.element = true
            onLoadMore.invoke()
        }
    }
}
