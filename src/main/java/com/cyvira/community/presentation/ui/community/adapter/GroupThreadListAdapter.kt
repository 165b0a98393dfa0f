/*
 * Renders a mixed list of GroupThreadListItem values: groups, threads, load-more rows and
 * dividers. getItemViewType turns each item's itemType into an int. onCreateViewHolder maps that
 * int back to a concrete holder, and onBindViewHolder passes the item and both callbacks to that
 * holder's bind, which casts the item to its own subtype. The view-type mapping and the item
 * subtypes must stay in step, or a holder's cast fails at bind time.
 */
package com.cyvira.community.presentation.ui.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.community.R
import com.cyvira.community.databinding.ItemGroupBinding
import com.cyvira.community.databinding.ItemGroupDividerBinding
import com.cyvira.community.databinding.ItemLoadMoreBinding
import com.cyvira.community.databinding.ItemThreadBinding
import com.cyvira.community.presentation.ui.community.viewholder.GroupDividerViewHolder
import com.cyvira.community.presentation.ui.community.viewholder.GroupThreadListItemViewHolder
import com.cyvira.community.presentation.ui.community.viewholder.GroupViewHolder
import com.cyvira.community.presentation.ui.community.viewholder.LoadMoreThreadsViewHolder
import com.cyvira.community.presentation.ui.community.viewholder.ThreadViewHolder
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.LoadMoreThreadsItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.ThreadItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItemType

class GroupThreadListAdapter(
    private val onThreadClick: (item: ThreadItem, isLongClick: Boolean) -> Unit,
    private val onLoadMoreClick: (item: LoadMoreThreadsItem, isLongClick: Boolean) -> Unit
) : ListAdapter<GroupThreadListItem, GroupThreadListItemViewHolder>(DiffCallback) {

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<GroupThreadListItem>() {
            override fun areItemsTheSame(oldItem: GroupThreadListItem, newItem: GroupThreadListItem): Boolean {
                // Identity is the item's key, which must differ between rows of every kind in one
                // list for DiffUtil to pair old and new rows correctly.
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(oldItem: GroupThreadListItem, newItem: GroupThreadListItem): Boolean {
                // Equality of the whole item decides whether a matched row is rebound.
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // RecyclerView calls this before onCreateViewHolder, and the int returned here is the
        // viewType that the when below dispatches on.
        return getItem(position).itemType.viewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupThreadListItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            GroupThreadListItemType.GROUP.viewType() -> {
                // The view is inflated with attachToParent false, because RecyclerView adds it to
                // the parent itself. The binding is then bound to that view.
                GroupViewHolder(ItemGroupBinding.bind(inflater.inflate(R.layout.item_group, parent, false)))
            }
            GroupThreadListItemType.THREAD.viewType() -> {
                ThreadViewHolder(ItemThreadBinding.bind(inflater.inflate(R.layout.item_thread, parent, false)))
            }
            GroupThreadListItemType.LOAD_MORE_THREADS.viewType() -> {
                LoadMoreThreadsViewHolder(ItemLoadMoreBinding.bind(inflater.inflate(R.layout.item_load_more, parent, false)))
            }
            GroupThreadListItemType.GROUP_DIVIDER.viewType() -> {
                GroupDividerViewHolder(ItemGroupDividerBinding.inflate(inflater, parent))
            }
            else -> {
                GroupDividerViewHolder(ItemGroupDividerBinding.inflate(inflater, parent))
            }
        }
    }

    override fun onBindViewHolder(holder: GroupThreadListItemViewHolder, position: Int) {
        val item = getItem(position)
        // Every holder receives both callbacks, and each uses at most the one that matches its own
        // item kind.
        holder.bind(item, onThreadClick, onLoadMoreClick)
    }
}
