/*
 * Lists EditorsChoiceItem rows using ListAdapter diffing, with each row inflated from
 * EditorsChoiceItemBinding. The CallbackDispatcher is passed unchanged to each
 * EditorsChoiceViewHolder.bind. There, a tracked click listener tagged with the HOME screen and
 * the EDITORS_CHOICE element invokes it with the bound item.
 */
package com.cyvira.community.presentation.ui.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.callbacks.CallbackDispatcher
import com.cyvira.community.data.model.post.EditorsChoiceItem
import com.cyvira.community.databinding.EditorsChoiceItemBinding

class EditorsChoiceRecyclerAdapter(
     private val onEditorChoiceItemClick: CallbackDispatcher
    ) : ListAdapter<EditorsChoiceItem, EditorsChoiceViewHolder>(DiffCallback) {

    companion object {
         /**
          * Identity is the item id, and content equality uses equals, so a changed rating or
          * thumbnail on the same id triggers a rebind.
          */
         val DiffCallback = object : DiffUtil.ItemCallback<EditorsChoiceItem>() {
            override fun areItemsTheSame(
                oldItem: EditorsChoiceItem,
                newItem: EditorsChoiceItem
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: EditorsChoiceItem,
                newItem: EditorsChoiceItem
            ) = oldItem == newItem

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditorsChoiceViewHolder {
        val binding = EditorsChoiceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EditorsChoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EditorsChoiceViewHolder, position: Int) {
        // Each bind installs a fresh click listener capturing the current item, so recycled rows
        // report the item they now show.
        getItem(position)?.let { item ->
            holder.bind(item, onEditorChoiceItemClick)
        }
    }
}
