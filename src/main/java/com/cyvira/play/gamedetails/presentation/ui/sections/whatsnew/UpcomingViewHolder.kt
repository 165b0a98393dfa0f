/*
 * Holds one inflated card binding, which WhatsNewAdapter fills on each bind.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.whatsnew

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.play.databinding.ItemNewBinding

class UpcomingViewHolder(val binding: ItemNewBinding): RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
