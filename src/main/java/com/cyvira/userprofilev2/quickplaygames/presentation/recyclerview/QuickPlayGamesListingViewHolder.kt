/*
 * Holds a listing-cell binding so QuickPlayGamesListingAdapter can reach its views directly when
 * binding.
 */
package com.cyvira.userprofilev2.quickplaygames.presentation.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.userprofilev2.databinding.ItemQuickplaySectionListingBinding

class QuickPlayGamesListingViewHolder(val binding: ItemQuickplaySectionListingBinding)
	: RecyclerView.ViewHolder(binding.root)
