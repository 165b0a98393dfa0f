/*
 * Holds the inflated ItemEventBinding so EventOffersAdapter can fill each event card's views when
 * binding.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.event

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.play.databinding.ItemEventBinding

class EventViewHolder(
    val binding: ItemEventBinding
) :
    RecyclerView.ViewHolder(binding.root) {


    companion object {
        const val viewType = 0
    }

}
