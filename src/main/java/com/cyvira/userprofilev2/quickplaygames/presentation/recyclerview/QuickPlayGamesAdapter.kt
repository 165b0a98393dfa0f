/*
 * Feeds a submitted list of QuickPlayGame items into item_quickplay_game cells. DiffUtil matches
 * rows by postId and rebinds them when equality fails. onCreateViewHolder inflates one binding per
 * cell. onBindViewHolder fills the cover image and icon, adds a view counter for watch posts, and
 * wires a click to onGameClicked. The adapter keeps no list of its own, and
 * QuickPlaySectionsAdapter creates one per section and fills it through submitList.
 */
package com.cyvira.userprofilev2.quickplaygames.presentation.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.ItemQuickplayGameBinding
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGame

class QuickPlayGamesAdapter(
	private val activityContext: FragmentActivity,
	val onGameClicked: (QuickPlayGame) -> Unit
) : ListAdapter<QuickPlayGame, QuickPlayGamesViewHolder>(DiffCallback) {

	companion object {
		val DiffCallback = object : DiffUtil.ItemCallback<QuickPlayGame>() {

			override fun areItemsTheSame(oldItem: QuickPlayGame, newItem: QuickPlayGame): Boolean {
				// Two entries with the same postId count as the same row, so an update to any
				// other field keeps the row in place.
				return oldItem.postId == newItem.postId
			}

			override fun areContentsTheSame(oldItem: QuickPlayGame, newItem: QuickPlayGame): Boolean {
				// Relies on QuickPlayGame's equals, and when it returns false the matched row is
				// rebound rather than moved.
				return oldItem == newItem
			}

		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickPlayGamesViewHolder {
		val binding = ItemQuickplayGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		// The activity is handed on to the holder along with the freshly inflated, unattached
		// binding.
		return QuickPlayGamesViewHolder(activityContext, binding)
	}

	override fun onBindViewHolder(holder: QuickPlayGamesViewHolder, position: Int) {
		getItem(position)?.let { game ->

			val safeOnGameClicked: (QuickPlayGame) -> Unit = { clicked -> onGameClicked(clicked) }
			holder.binding.apply {

				imageViewQuickPLayGame.loadImageIntoView(
					game.gameDetails?.imageUrl,
					R.drawable.placeholder_square,
					R.drawable.placeholder_square,
					cornerRadiusRes = R.dimen.size_8
				)

				imageViewGameIcon.loadImageIntoView(
					game.gameDetails?.icon,
					R.drawable.placeholder_square,
					R.drawable.placeholder_square
				)

				// Only a postType named exactly this string gets a counter. For example, 0 views
				// hides both the counter text and its icon, while 1200 views shows "1200".
				if (game.postType?.name == "QUICK_PLAY_GAME_WATCH_POST") {
					game.views?.toInt()?.let { views ->
						textViewVideoViewsCount.visibility = if(views > 0) View.VISIBLE else View.GONE
						imageViewVideoViewsCount.visibility = if(views > 0) View.VISIBLE else View.GONE
						textViewVideoViewsCount.text = views.toString()
					}
				}

				// The listener captures this bound game, so a recycled holder reports the item it
				// currently shows.
				root.setOnClickListener { safeOnGameClicked(game) }
			}
		}
	}

}
