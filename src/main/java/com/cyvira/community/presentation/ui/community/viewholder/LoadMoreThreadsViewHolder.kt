/*
 * Displays a load-more row and forwards taps anywhere on the row to onLoadMoreClick, together with
 * the LoadMoreThreadsItem it was bound to.
 */
package com.cyvira.community.presentation.ui.community.viewholder

import com.cyvira.community.databinding.ItemLoadMoreBinding
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.LoadMoreThreadsItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.ThreadItem

class LoadMoreThreadsViewHolder(
    val binding: ItemLoadMoreBinding
) : GroupThreadListItemViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

    override fun bind(
        item: GroupThreadListItem,
        onThreadClick: (item: ThreadItem, isLongClick: Boolean) -> Unit,
        onLoadMoreClick: (item: LoadMoreThreadsItem, isLongClick: Boolean) -> Unit
    ) {
        val loadMore = item as LoadMoreThreadsItem
        with(binding) {
            // The listener captures loadMore from this bind and is replaced on each rebind.
            // isLongClick is always passed as false.
            root.setOnClickListener { onLoadMoreClick(loadMore, false) }
        }
    }
}
