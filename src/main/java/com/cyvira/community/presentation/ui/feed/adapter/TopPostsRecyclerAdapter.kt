/*
 * Adapter for the top-posts list that puts a blank-layout holder at position 0 and a
 * TopPostItemViewHolder everywhere else, and passes every holder its item and the click callback
 * through the shared bind. DiffUtil treats two rows as the same when their postId matches, and
 * redraws a row only when == reports a change.
 */
package com.cyvira.community.presentation.ui.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.community.data.model.post.TopPostItem
import com.cyvira.community.databinding.TopPostBlankItemBinding
import com.cyvira.community.databinding.TopPostItemBinding

class TopPostsRecyclerAdapter(
    private val onTopPostClick: (TopPostItem) -> Unit
) : ListAdapter<TopPostItem, TopPostViewHolder>(DiffCallback) {

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<TopPostItem>() {
            override fun areItemsTheSame(oldItem: TopPostItem, newItem: TopPostItem): Boolean {
                return oldItem.postId == newItem.postId
            }

            override fun areContentsTheSame(oldItem: TopPostItem, newItem: TopPostItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The type depends on position, not on the item. For a list of 3, position 0 gets type 0
     * (blank) and positions 1 and 2 get type 1, so getItem(0) is still bound, into the blank
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        // The first position always holds the blank item
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: TopPostViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item, onTopPostClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopPostViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                TopPostBlankViewHolder(
                    TopPostBlankItemBinding.inflate(inflater, parent, false).root
                )
            }

            else -> {
                TopPostItemViewHolder(
                    TopPostItemBinding.inflate(inflater, parent, false)
                )
            }
        }
    }
}
