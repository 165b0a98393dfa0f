/*
 * Binds an events-and-offers section of a game page: it sets the section title and gives the
 * nested list a new EventOffersAdapter holding the section's items.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.event

import ui.click.ClickRouter
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.databinding.ItemEventsOffersBinding
import com.cyvira.play.gamedetails.data.model.GamePageSection
import com.cyvira.play.gamedetails.presentation.ui.sections.GamePageSectionViewHolder

class EventOffersViewHolder(val binding: ItemEventsOffersBinding) :
    GamePageSectionViewHolder(binding.root) {
    override fun bind(item: GamePageSection, onGameDetailEvent: GameDetailEventHandler) {
        fun setup(){
            // If the section has no data or no eventsOffersData, nothing is set, so the previous
            // title and adapter stay on this holder.
            item.data?.eventsOffersData?.let { eventsOffersData ->
                binding.tvTitle.text = eventsOffersData.title
                val rvAdapter = EventOffersAdapter(ClickRouter(onGameDetailEvent, 1))
                rvAdapter.submitList(eventsOffersData.list)
                binding.rvEventsOffers.adapter = rvAdapter
            }
        }
        setup()
    }


    companion object {
        const val viewType = 0
    }
}
