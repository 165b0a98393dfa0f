/*
 * Wraps the inflated item binding so the adapter reaches views directly; the binding root becomes
 * the holder's itemView.
 */
package com.cyvira.userprofilev2.quickplayvideos.presentation.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.userprofilev2.databinding.ItemQuickplayVideoBinding

class QuickPlayVideosViewHolder(val binding: ItemQuickplayVideoBinding) :
  RecyclerView.ViewHolder(binding.root) {
  companion object {
    internal const val viewType = 0
  }
}
