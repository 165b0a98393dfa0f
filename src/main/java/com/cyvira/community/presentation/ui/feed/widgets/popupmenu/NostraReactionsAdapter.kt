/*
 * Renders each Reaction as a label and an icon taken from its resources, and reports the tapped
 * reaction through onItemClick.
 */
package com.cyvira.community.presentation.ui.feed.widgets.popupmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.databinding.NostraReactionMenuItemBinding
import com.cyvira.community.presentation.ui.reactions.Reaction

class NostraReactionsAdapter(
    context: Context,
    private val items: List<Reaction>,
    internal val onItemClick: (Reaction) -> Unit
) : RecyclerView.Adapter<NostraReactionsMenuViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NostraReactionsMenuViewHolder {
        val binding = NostraReactionMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NostraReactionsMenuViewHolder(binding)
    }

    /**
     * Each bind sets a fresh click listener, so a recycled holder reports the reaction now at its
     * position. Positions follow the sorted list that the menu passed in.
     */
    override fun onBindViewHolder(holder: NostraReactionsMenuViewHolder, position: Int) {
        val reaction = items[position]
        holder.binding.apply {
            labelText.text = ContextCompat.getString(root.context, reaction.labelRes)
            icon.setImageResource(reaction.iconRes)
            container.setOnClickListener { onItemClick(reaction) }
        }
    }

    override fun getItemCount() = items.size
}
