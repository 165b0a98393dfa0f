/*
 * Keeps an ItemGameBinding row for GamesAdapter, which binds its thumbnail, title and click
 * listener. The companion holds a viewType constant whose value is 0.
 */
package com.cyvira.userprofilev2.profileinfo.presentation.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.userprofilev2.databinding.ItemGameBinding

class GamesViewHolder(val binding: ItemGameBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
