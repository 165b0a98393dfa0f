/*
 * Shows a group header row in the group and thread list by writing the group's title into its
 * binding. It attaches no click handling.
 */
package com.cyvira.community.presentation.ui.community.viewholder

import com.cyvira.community.databinding.ItemGroupBinding
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.GroupItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.LoadMoreThreadsItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.ThreadItem

class GroupViewHolder(
    val binding: ItemGroupBinding
) : GroupThreadListItemViewHolder(binding.root) {

    override fun bind(
        item: GroupThreadListItem,
        onThreadClick: (item: ThreadItem, isLongClick: Boolean) -> Unit,
        onLoadMoreClick: (item: LoadMoreThreadsItem, isLongClick: Boolean) -> Unit
    ) {
        // Throws ClassCastException if the item is not a GroupItem, so this holder depends on the
        // adapter pairing view types with item types.
        val group = item as GroupItem
        binding.title.setText(group.group.title)

    }
}
