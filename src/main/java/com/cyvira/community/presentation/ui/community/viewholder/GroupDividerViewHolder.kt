/*
 * Holder for divider rows in the group and thread list. It shows only its inflated layout, and
 * bind sets no views or listeners.
 */
package com.cyvira.community.presentation.ui.community.viewholder

import com.cyvira.community.databinding.ItemGroupDividerBinding
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.LoadMoreThreadsItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.ThreadItem

class GroupDividerViewHolder(binding: ItemGroupDividerBinding) : GroupThreadListItemViewHolder(binding.root) {

    override fun bind(
        item: GroupThreadListItem,
        onThreadClick: (item: ThreadItem, isLongClick: Boolean) -> Unit,
        onLoadMoreClick: (item: LoadMoreThreadsItem, isLongClick: Boolean) -> Unit
    ) {
        // The cast throws ClassCastException unless the item is a GroupDividerItem.
        val groupDivider = item as GroupThreadListItem.GroupDividerItem

    }
}
