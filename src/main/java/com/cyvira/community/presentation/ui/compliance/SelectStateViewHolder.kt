package com.cyvira.community.presentation.ui.compliance

import androidx.recyclerview.widget.RecyclerView

import com.cyvira.common.databinding.ItemSelectStateBinding

/**
 * Holds the binding for one state row.
 */
class SelectStateViewHolder(val binding: ItemSelectStateBinding) : RecyclerView.ViewHolder(binding.root) {
	companion object {
		/**
		 * Single view type used for every row.
		 */
		const val defaultViewType: Int = 0
	}
}
