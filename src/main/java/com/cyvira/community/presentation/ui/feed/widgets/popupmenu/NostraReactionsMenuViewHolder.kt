/*
 * Holds the reaction row binding so NostraReactionsAdapter can set its label, icon and container
 * click.
 */
package com.cyvira.community.presentation.ui.feed.widgets.popupmenu

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.databinding.NostraReactionMenuItemBinding

class NostraReactionsMenuViewHolder(val binding: NostraReactionMenuItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val defaultViewType = 0
    }
}
