/*
 * Wraps an item_quickplay_game binding so QuickPlayGamesAdapter can set the cover, icon, counter
 * and click listener directly on its views.
 */
package com.cyvira.userprofilev2.quickplaygames.presentation.recyclerview

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.userprofilev2.databinding.ItemQuickplayGameBinding

class QuickPlayGamesViewHolder(
	activityContext: FragmentActivity,
	val binding: ItemQuickplayGameBinding
)
	: RecyclerView.ViewHolder(binding.root)
