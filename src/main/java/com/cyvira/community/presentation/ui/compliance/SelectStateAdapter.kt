/*
 * Shows a list of UsState items in a RecyclerView and passes a tapped item to the onStateSelected
 * callback through each holder's bind. ListAdapter compares each submitted list with the previous
 * one using diffCallback.
 */
package com.cyvira.community.presentation.ui.compliance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.common.databinding.ItemSelectStateBinding

class SelectStateAdapter(
    private val onStateSelected: (UsState) -> Unit
) : ListAdapter<UsState, SelectStateViewHolder>(diffCallback) {

    companion object {
        /**
         * Items with the same name count as the same row, so duplicate names are treated as one
         * item. Full equality then decides whether that row is rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<UsState>() {
            override fun areItemsTheSame(oldItem: UsState, newItem: UsState): Boolean =
                oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: UsState, newItem: UsState): Boolean =
                oldItem == newItem
        }
    }

    /**
     * There is one layout for every viewType.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectStateViewHolder = SelectStateViewHolder(
        ItemSelectStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: SelectStateViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it, onStateSelected)
        }
    }
}
