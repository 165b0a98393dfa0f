/*
 * Common base for every holder in the group and thread list, so the adapter can bind any row
 * through one bind call.
 */
package com.cyvira.community.presentation.ui.community.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.LoadMoreThreadsItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.ThreadItem

abstract class GroupThreadListItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Receives both click callbacks whatever the row kind, and each subclass casts item to the
     * subtype it expects.
     */
    abstract fun bind(
        item: GroupThreadListItem,
        onThreadClick: (item: ThreadItem, isLongClick: Boolean) -> Unit,
        onLoadMoreClick: (item: LoadMoreThreadsItem, isLongClick: Boolean) -> Unit
    )
}
