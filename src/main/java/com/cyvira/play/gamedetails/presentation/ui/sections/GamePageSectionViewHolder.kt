/*
 * Base holder for game page sections: each subclass fills its views from one GamePageSection and
 * gets the event handler for any clicks it wires up.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.gamedetails.data.model.GamePageSection

abstract class GamePageSectionViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    abstract fun bind(item: GamePageSection, onGameDetailEvent: GameDetailEventHandler)
}
