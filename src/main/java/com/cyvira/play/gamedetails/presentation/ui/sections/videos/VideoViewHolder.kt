/*
 * Holds one inflated video card binding so VideoAdapter can reach its views directly while
 * binding.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.videos

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.play.databinding.ItemVideoBinding

class VideoViewHolder(val binding: ItemVideoBinding): RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
