/*
 * Holds the inflated menu row binding so NostraPopupMenuAdapter can set its label, icon and click
 * target.
 */
package com.cyvira.community.presentation.ui.feed.widgets.popupmenu

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.databinding.NostraMenuItemLayoutBinding

class NostraPopupMenuViewHolder(val binding: NostraMenuItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val defaultViewType = 0
    }
}
