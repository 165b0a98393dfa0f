/*
 * A plain holder exposing its binding, which LiveSectionRecyclerAdapter fills directly.
 */
package com.cyvira.community.presentation.ui.feed.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.databinding.LiveSectionCardItemBinding

class LiveSectionItemViewHolder(val binding: LiveSectionCardItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

}
