/*
 * Displays one thread row with its title, a notification icon shown only when the thread has a
 * notification, and a background colour that marks the selected thread. Taps on the row go to
 * onThreadClick with isLongClick set to false.
 */
package com.cyvira.community.presentation.ui.community.viewholder

import androidx.core.view.isVisible
import com.cyvira.community.R
import com.cyvira.community.databinding.ItemThreadBinding
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.LoadMoreThreadsItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.ThreadItem

class ThreadViewHolder(
    val binding: ItemThreadBinding
) : GroupThreadListItemViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

    override fun bind(
        item: GroupThreadListItem,
        onThreadClick: (item: ThreadItem, isLongClick: Boolean) -> Unit,
        onLoadMoreClick: (item: LoadMoreThreadsItem, isLongClick: Boolean) -> Unit
    ) {
        val thread = item as ThreadItem
        val data = thread.thread
        with(binding) {
            title.setText(data.title)
            // Visibility is set either way, so a recycled row does not keep another thread's icon.
            imgNotification.isVisible = data.hasNotification

            // Both branches set a colour, because the container keeps whatever colour an earlier
            // bind gave it.
            if (data.isSelected) {
                container.setBackgroundColor(root.context.getColor(R.color.background_quaternary))
            } else {
                container.setBackgroundColor(root.context.getColor(R.color.background_primary))
            }
            root.setOnClickListener { onThreadClick(thread, false) }
        }
    }
}
