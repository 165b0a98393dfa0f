/*
 * Shows each menu item as a row with a localized label and an icon, inflated from
 * NostraMenuItemLayoutBinding, and reports the tapped item through onItemClick.
 */
package com.cyvira.community.presentation.ui.feed.widgets.popupmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.databinding.NostraMenuItemLayoutBinding
import com.cyvira.community.data.model.post.NostraMenuItem

class NostraPopupMenuAdapter(
    context: Context,
    private val items: List<NostraMenuItem>,
    private val onItemClick: (NostraMenuItem) -> Unit
) : RecyclerView.Adapter<NostraPopupMenuViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NostraPopupMenuViewHolder {
        val binding = NostraMenuItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NostraPopupMenuViewHolder(binding)
    }

    /**
     * The click listener is set on every bind, so a recycled holder reports the item now at its
     * position, not the one it showed before.
     */
    override fun onBindViewHolder(holder: NostraPopupMenuViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            labelView.text = ContextCompat.getString(root.context, item.labelRes)
            iconView.setImageResource(item.iconRes)
            rootLayout.setOnClickListener { onItemClick(item) }
        }
    }

    /**
     * An empty list gives an empty popup.
     */
    override fun getItemCount() = items.size
}
