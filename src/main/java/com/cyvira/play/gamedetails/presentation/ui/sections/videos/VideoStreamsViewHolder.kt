/*
 * Binds a videos-and-streams section: it shows the section heading and gives the inner list a
 * VideoAdapter whose card clicks are routed through ClickRouter to the page's event handler.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.videos

import ui.click.ClickRouter
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.databinding.ItemVideosStreamsBinding
import com.cyvira.play.gamedetails.data.model.GamePageSection
import com.cyvira.play.gamedetails.presentation.ui.sections.GamePageSectionViewHolder

class VideoStreamsViewHolder(
    val binding : ItemVideosStreamsBinding
) : GamePageSectionViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

    override fun bind(
        item: GamePageSection,
        onGameDetailEvent: GameDetailEventHandler
    ) {
        // When the section has no videos-and-streams data, bind returns without touching the
        // views. Otherwise a new adapter is created on every bind and replaces the list's previous
        // one.
        val gameDetailsContentSectionData = item.data?.videosStreamsData
        gameDetailsContentSectionData?.let { sectionData ->

            binding.apply {
                tvHeading.text = sectionData.heading
                rvVideos.adapter = VideoAdapter(
                    onCardClick = ClickRouter(onGameDetailEvent, 4)
                ).apply {
                    submitList(sectionData.videos)
                }
            }
        }
    }
}
