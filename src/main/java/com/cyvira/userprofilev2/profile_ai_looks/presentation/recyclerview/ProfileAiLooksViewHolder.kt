/*
 * Keeps the item binding so the adapter can reach the row's root and thumbnail views.
 */
package com.cyvira.userprofilev2.profile_ai_looks.presentation.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.userprofilev2.databinding.ItemSurfaceArtLookBinding

class ProfileAiLooksViewHolder(
    val binding: ItemSurfaceArtLookBinding
) : RecyclerView.ViewHolder(binding.root)
