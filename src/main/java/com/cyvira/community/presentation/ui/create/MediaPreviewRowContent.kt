/*
 * Builds the lazy-list content for the media preview: one item per media entry, plus an add tile
 * when the list is empty.
 */
package com.cyvira.community.presentation.ui.create

import androidx.compose.foundation.layout.Column
import com.cyvira.community.data.model.post.PostMedia
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState

/**
 * Implements a function on LazyListScope, so an instance can be passed directly as a lazy row's
 * content.
 */
class MediaPreviewRowContent(
    private val items: List<PostMedia>,
    private val pageIndex: MutableIntState,
    private val onRemoveItem: (Int) -> Unit,
    private val onAddClick: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            items(count = items.size) { index ->
                MediaPreviewItemContent(index, items, pageIndex, onRemoveItem)
            }
            // Only an empty list shows the add tile, so a single media item already hides it.
            if (items.size < 1) {
                item { Column { MediaPreviewAddItemContent(onAddClick) } }
            }
        }
    }
}
