/*
 * Fills the similar-games section of a game page from similarGamesData. It sets the heading, loads
 * the background image and attaches a fresh GameAdapter holding the similar games. Card taps are
 * passed to a ClickRouter built from the page's event handler.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.similar

import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.databinding.ItemSimilarGamesBinding
import com.cyvira.play.gamedetails.data.model.GamePageSection
import ui.click.ClickRouter
import com.cyvira.play.gamedetails.presentation.ui.sections.GamePageSectionViewHolder

class SimilarGamesViewHolder(val binding: ItemSimilarGamesBinding) : GamePageSectionViewHolder(binding.root) {
    override fun bind(item: GamePageSection, onGameDetailEvent: GameDetailEventHandler) {
        with(binding) {
            // If item.data or its similarGamesData is null, the holder is left showing its
            // previous content.
            item.data?.similarGamesData?.let { similarGamesData ->
                heading.text = similarGamesData.heading
                ivBg.loadImageIntoView(similarGamesData.bgUrl)
                // Taps go through the similar-games click router as a GameItemClick.
                val gameAdapter = GameAdapter {ClickRouter(onGameDetailEvent, 3).invoke(it)}
                // A new adapter is made per bind, so each submitted list is shown in full with no
                // diff against the previous bind.
                gameAdapter.submitList(similarGamesData.content)
                gamesList.adapter = gameAdapter
            }
        }

    }

    companion object {
        const val viewType = 0
    }
}
