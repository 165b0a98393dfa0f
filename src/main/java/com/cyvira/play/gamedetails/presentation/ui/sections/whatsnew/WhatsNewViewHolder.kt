/*
 * Binds a new-and-upcoming section: it sets the heading, gives the content list a WhatsNewAdapter
 * whose card clicks go through ClickRouter to the page's event handler, and loads the section
 * background image.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.whatsnew

import ui.click.ClickRouter
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.databinding.ItemNewAndUpcomingBinding
import com.cyvira.play.gamedetails.data.model.GamePageSection
import com.cyvira.play.gamedetails.presentation.ui.sections.GamePageSectionViewHolder

class WhatsNewViewHolder(val binding: ItemNewAndUpcomingBinding)
    : GamePageSectionViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }

    override fun bind(
        item: GamePageSection,
        onGameDetailEvent: GameDetailEventHandler
    ) {
        // Without whatsNew data, bind returns and leaves the views untouched. Otherwise a fresh
        // adapter replaces the list's previous one on every bind.
        val gameDetailsContentSectionData = item.data?.whatsNew
        gameDetailsContentSectionData?.let { sectionData ->

            binding.apply {
                tvHeading.text = sectionData.heading
                rvContent.adapter = WhatsNewAdapter(
                    onCardClick = ClickRouter(onGameDetailEvent, 5)
                ).apply {
                    submitList(sectionData.content)
                }
                ivSectionBg.loadImageIntoView(
                    url = sectionData.bgUrl
                )
            }
        }
    }
}
