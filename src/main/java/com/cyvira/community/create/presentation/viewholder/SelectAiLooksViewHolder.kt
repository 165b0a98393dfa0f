/*
 * Wraps a look-item binding as a RecyclerView row, using its root view; its view-type constant is
 * 0.
 */
package com.cyvira.community.create.presentation.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.databinding.ItemSurfaceArtLookBinding

class SelectAiLooksViewHolder(
    val binding: ItemSurfaceArtLookBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
