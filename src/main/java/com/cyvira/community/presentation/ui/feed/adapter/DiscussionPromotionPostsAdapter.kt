/*
 * Shows DiscussionPromotionItem entries in a RecyclerView through ListAdapter, which diffs each
 * submitted list against the previous one. Each row inflates a DiscussionPromotionMediaItemBinding
 * into a DiscussionPromotionViewHolder. On bind, the holder gets the item and a lambda that passes
 * a String on to onPostClicked.
 */
package com.cyvira.community.presentation.ui.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.community.data.model.post.DiscussionPromotionItem
import com.cyvira.community.databinding.DiscussionPromotionMediaItemBinding
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.DiscussionPromotionViewHolder

class DiscussionPromotionPostsAdapter(
    val onPostClicked: (String) -> Unit
) : ListAdapter<DiscussionPromotionItem, DiscussionPromotionViewHolder>(DiffCallback)  {

    companion object {
        /**
         * Rows are matched by id, and their content by equals. An item that keeps its id but
         * changes another property is rebound in place rather than removed and inserted.
         */
        val DiffCallback = object : DiffUtil.ItemCallback<DiscussionPromotionItem>() {
            override fun areItemsTheSame(oldItem: DiscussionPromotionItem, newItem: DiscussionPromotionItem): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DiscussionPromotionItem, newItem: DiscussionPromotionItem): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscussionPromotionViewHolder {
        // attachToParent is false because RecyclerView attaches rows itself, while passing parent
        // lets the root's layout params resolve.
        val binding = DiscussionPromotionMediaItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DiscussionPromotionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiscussionPromotionViewHolder, position: Int) {
        // The holder decides which String it reports, and the adapter only forwards it to
        // onPostClicked.
        getItem(position)?.let { item ->
            holder.bind(item) { onPostClicked(it) }
        }
    }
}
