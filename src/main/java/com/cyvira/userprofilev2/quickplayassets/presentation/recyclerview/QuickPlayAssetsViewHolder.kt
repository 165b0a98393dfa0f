/*
 * Keeps the tile's binding so the adapter's bind step reaches the item views directly.
 */
package com.cyvira.userprofilev2.quickplayassets.presentation.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.userprofilev2.databinding.ItemQuickplayAssetBinding

class QuickPlayAssetsViewHolder(val binding: ItemQuickplayAssetBinding) :
    RecyclerView.ViewHolder(binding.root)
