/*
 * Holds the About card binding so the adapter can reach the card's root and image views directly.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.about

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.play.databinding.ItemAboutCardBinding

class AboutCardViewHolder(
    val binding: ItemAboutCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
