/*
 * Fills the more-games-by-studio section of a game page from moreGamesByStudioData. It sets the
 * heading and loads the studio logo and background images. It then builds a GameAdapter whose card
 * taps go to a ClickRouter built from the page's event handler, and submits the studio's games to
 * the horizontal list.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.similar

import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.databinding.ItemMoreGamesBinding
import com.cyvira.play.gamedetails.data.model.GamePageSection
import ui.click.ClickRouter
import com.cyvira.play.gamedetails.presentation.ui.sections.GamePageSectionViewHolder

class MoreGamesViewHolder(val binding: ItemMoreGamesBinding) : GamePageSectionViewHolder(binding.root){
    override fun bind(item: GamePageSection, onGameDetailEvent: GameDetailEventHandler) {
        with(binding) {
            // When item.data or its moreGamesByStudioData is null, nothing is rebound, so the
            // views keep their last values.
            item.data?.moreGamesByStudioData?.let { moreGamesData ->
                heading.text = moreGamesData.heading
                ivStudioLogo.loadImageIntoView(url = moreGamesData.studioLogoUrl)
                // Unlike GameAdapter's loads, these pass no placeholder.
                ivStudioBg.loadImageIntoView(url = moreGamesData.studioBgUrl)
                // Card taps go through the more-games click router as a GameItemClick, the same
                // event SimilarGamesViewHolder sends.
                val gameAdapter = GameAdapter {ClickRouter(onGameDetailEvent, 2).invoke(it)}
                // The list is submitted before the adapter is attached, and since the adapter is
                // new on each bind, no diff against earlier content takes place.
                gameAdapter.submitList(moreGamesData.content)
                gamesList.adapter = gameAdapter
            }
        }
    }

    companion object {
        const val viewType = 0
    }

}
