package com.cyvira.userprofilev2.profileinfo.presentation.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.userprofilev2.databinding.ItemBadgeBinding

/**
 * Holds the inflated badge row binding so that BadgesAdapter can set the icon, lock, title and
 * text on each bind.
 */
class BadgesViewHolder(val binding: ItemBadgeBinding) : RecyclerView.ViewHolder(binding.root)
