/*
 * Holds the inflated game card binding for GameAdapter, with a constant view type of zero.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.similar

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.play.databinding.ItemGameCardBinding

class GameViewHolder(val binding: ItemGameCardBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object{
        const val viewType = 0
    }
}
