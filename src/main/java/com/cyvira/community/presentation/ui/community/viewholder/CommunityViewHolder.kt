/*
 * Holds an ItemCommunityBinding for one community row, and the adapter sets its views directly
 * through binding.
 */
package com.cyvira.community.presentation.ui.community.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.databinding.ItemCommunityBinding

class CommunityViewHolder(
    val binding: ItemCommunityBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }
}
