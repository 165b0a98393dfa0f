/*
 * Holds an inflated sticker item binding so StickersAdapter can reach its views when it binds.
 */
package com.cyvira.common.sticker.presentation

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.databinding.ItemStickerBinding

class StickersViewHolder(val binding: ItemStickerBinding) :
    RecyclerView.ViewHolder(binding.root) {
        companion object{
            const val viewType = 0
        }
    }
