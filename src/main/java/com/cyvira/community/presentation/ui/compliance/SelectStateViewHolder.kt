package com.cyvira.community.presentation.ui.compliance

import androidx.recyclerview.widget.RecyclerView

import com.cyvira.common.databinding.ItemSelectStateBinding

/**
 * Holds the binding for one state row.
 */
class SelectStateViewHolder(val binding: ItemSelectStateBinding) : RecyclerView.ViewHolder(binding.root) {

	/**
	 * Shows the state's name, marked when selected; a tap reports the state.
	 */
	fun bind(state: UsState, onStateSelected: (UsState) -> Unit) {
		binding.textView.text = state.name
		binding.root.isSelected = state.isSelected
		binding.root.setOnClickListener { onStateSelected(state) }
	}

	companion object {
		/**
		 * Single view type used for every row.
		 */
		const val defaultViewType: Int = 0
	}
}
