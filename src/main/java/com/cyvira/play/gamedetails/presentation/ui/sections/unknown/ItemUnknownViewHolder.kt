/*
 * Provides a section holder whose bind does nothing: the view stays as inflated, and neither the
 * section data nor the event handler is read.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.unknown

import android.view.View
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.gamedetails.data.model.GamePageSection
import com.cyvira.play.gamedetails.presentation.ui.sections.GamePageSectionViewHolder

class ItemUnknownViewHolder(
    view: View
) : GamePageSectionViewHolder(view) {

    override fun bind(
        item: GamePageSection,
        onGameDetailEvent: GameDetailEventHandler
    ) {
    }
}
