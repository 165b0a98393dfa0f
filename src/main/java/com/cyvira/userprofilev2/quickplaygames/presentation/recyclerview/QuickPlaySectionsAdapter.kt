/*
 * Shows one row per named section, each with a title, a nested list of games and an Explore More
 * button. The sections list is fixed at construction and never diffed, so changing it means
 * building a new adapter. Each bind creates a fresh QuickPlayGamesAdapter for that section's
 * games. Both click callbacks are forwarded unchanged to the owner.
 */
package com.cyvira.userprofilev2.quickplaygames.presentation.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.userprofilev2.databinding.ItemQuickplaySectionBinding
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGame

class QuickPlaySectionsAdapter(
	private val activityContext: FragmentActivity,
	private val sections: List<Map.Entry<String, List<QuickPlayGame>>>,
	val onGameClicked: (QuickPlayGame) -> Unit,
	val onExploreMoreClicked: (Map.Entry<String, List<QuickPlayGame>>) -> Unit
) : RecyclerView.Adapter<QuickPlaySectionsAdapter.QuickPlaySectionViewHolder>() {


	inner class QuickPlaySectionViewHolder(val binding: ItemQuickplaySectionBinding)
		: RecyclerView.ViewHolder(binding.root)

	override fun getItemCount(): Int = sections.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickPlaySectionViewHolder {
		val binding = ItemQuickplaySectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return QuickPlaySectionViewHolder(binding)
	}

	override fun onBindViewHolder(holder: QuickPlaySectionViewHolder, position: Int) {
		val (sectionKey, sectionData) = sections[position]

		// The section key becomes the title. For example, "top_action_games" splits into three
		// words and joins as "Top Action Games", with only each word's first character uppercased.
		val sectionTitleId = sectionKey.split("_")

		val sectionTitle = sectionTitleId.joinToString(
			separator = " ",
			transform = { word -> word.replaceFirstChar { it.uppercase() } }
		)

		holder.binding.apply {
			// An empty section still takes a row, but its title and nested list are hidden.
			textViewQuickPlaySectionTitle.visibility = if (sectionData.isNotEmpty()) View.VISIBLE else View.GONE
			textViewQuickPlaySectionTitle.text = sectionTitle
			// Explore More appears only for sections with at least five games, so a section with
			// four games hides it.
			btnExploreMore.visibility = if (sectionData.size >= 5) View.VISIBLE else View.GONE
			recyclerViewQuickPlaySection.visibility = if (sectionData.isEmpty()) View.GONE else View.VISIBLE

			if (sectionData.isNotEmpty()) {
				// A new child adapter is built on every bind, so a recycled row never keeps the
				// previous section's games.
				val childListAdapter = QuickPlayGamesAdapter(
					activityContext
				) { game -> onGameClicked(game) }
				childListAdapter.submitList(sectionData)
				recyclerViewQuickPlaySection.adapter = childListAdapter

				// The whole entry, both its key and its game list, is passed to the callback.
				btnExploreMore.setOnClickListener { onExploreMoreClicked(sections[position]) }
			}
		}
	}

}
