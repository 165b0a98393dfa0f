/*
 * Shows the same kind of game cell as QuickPlayGamesAdapter, but the data arrives through Paging.
 * The owner submits PagingData, and PagingDataAdapter binds rows as pages load. The
 * postId-and-equality DiffCallback decides moves and rebinds. Each cell uses
 * item_quickplay_section_listing, which also shows the game's name under the cover.
 */
package com.cyvira.userprofilev2.quickplaygames.presentation.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.ItemQuickplaySectionListingBinding
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGame

class QuickPlayGamesListingAdapter(
	val onGameClicked: (QuickPlayGame) -> Unit
) : PagingDataAdapter<QuickPlayGame, QuickPlayGamesListingViewHolder>(DiffCallback) {

	companion object {
		val DiffCallback = object : DiffUtil.ItemCallback<QuickPlayGame>() {

			override fun areItemsTheSame(oldItem: QuickPlayGame, newItem: QuickPlayGame): Boolean {
				// Rows are identified by postId alone, as in the non-paged adapter.
				return oldItem.postId == newItem.postId
			}

			override fun areContentsTheSame(oldItem: QuickPlayGame, newItem: QuickPlayGame): Boolean {
				return oldItem == newItem
			}

		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickPlayGamesListingViewHolder {
		val binding = ItemQuickplaySectionListingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return QuickPlayGamesListingViewHolder(binding)
	}

	override fun onBindViewHolder(holder: QuickPlayGamesListingViewHolder, position: Int) {
		// With placeholders enabled, PagingDataAdapter.getItem returns null for rows not yet
		// loaded, and such cells stay unbound until the item arrives.
		getItem(position)?.let { game ->

			val safeOnGameClicked: (QuickPlayGame) -> Unit = { clicked -> onGameClicked(clicked) }
			holder.binding.apply {

				imageViewQuickPLayGame.loadImageIntoView(
					game.gameDetails?.imageUrl.orEmpty(),
					R.drawable.placeholder_square,
					R.drawable.placeholder_square,
					cornerRadiusRes = R.dimen.size_8
				)

				// A missing gameDetails or name leaves the title blank rather than showing "null".
				textViewQuickPlayGameTitle.text = game.gameDetails?.name.orEmpty()

				// Uses loadImageIntoView's default placeholder and error handling, unlike the
				// cover image above.
				imageViewGameIcon.loadImageIntoView(game.gameDetails?.icon)

				if (game.postType?.name == "QUICK_PLAY_GAME_WATCH_POST") {
					// views is converted with toInt before the check. For example, 0 hides the
					// counter and its icon, and 35 shows "35".
					game.views?.toInt()?.let { views ->
						textViewVideoViewsCount.visibility = if(views > 0) View.VISIBLE else View.GONE
						imageViewVideoViewsCount.visibility = if(views > 0) View.VISIBLE else View.GONE
						textViewVideoViewsCount.text = views.toString()
					}
				}

				root.setOnClickListener { safeOnGameClicked(game) }
			}
		}
	}

}
