/*
 * Shows recently played games in a RecyclerView and reports taps to the onGameClicked callback
 * passed to the constructor. Unlike the other adapters, it always diffs with its own DiffCallback.
 * Each bind loads the game icon, shortens the name and attaches a tracked click listener to the
 * thumbnail.
 */
package com.cyvira.userprofilev2.profileinfo.presentation.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.ItemGameBinding
import com.cyvira.userprofilev2.profileinfo.data.RecentlyPlayedGameData
import com.cyvira.userprofilev2.profileinfo.presentation.recyclerview.viewholder.GamesViewHolder

class GamesAdapter(
    val onGameClicked: (RecentlyPlayedGameData) -> Unit
) : ListAdapter<RecentlyPlayedGameData, GamesViewHolder>(DiffCallback) {
    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<RecentlyPlayedGameData>() {
            // Games are matched by gameId, so changes to other fields rebind the existing row.
            override fun areItemsTheSame(oldItem: RecentlyPlayedGameData, newItem: RecentlyPlayedGameData) =
                oldItem.gameId == newItem.gameId

            override fun areContentsTheSame(oldItem: RecentlyPlayedGameData, newItem: RecentlyPlayedGameData) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamesViewHolder {
        val binding = ItemGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GamesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GamesViewHolder, position: Int) {
        val data = getItem(position) ?: return
        holder.binding.apply {
            // Holds the adapter's click callback so the listener below calls it with this row's
            // data.
            val callBack: (RecentlyPlayedGameData) -> Unit = this@GamesAdapter.onGameClicked
            thumbnail.apply {
                loadImageIntoView(data.iconUrl, R.drawable.default_game_image, R.drawable.default_game_image)
            }
            val name = data.name
            // A null name leaves the title empty. Otherwise the same rule applies as for
            // communities: "Fortnite" (8 characters) becomes "Fort...", and "Chess" stays as it
            // is.
            titleText.text = if (name != null) {
                 if (name.length > 7) name.substring(0, 4) + "..." else name
            } else {
                null
            }
            // The listener is set again on every bind so that a reused row reports the game it
            // currently shows. Only the thumbnail responds to taps, and each tap is tagged with
            // the USER_PROFILE screen and GAMES element.
            thumbnail.setTrackedClickListener(
                RedirectionConstants.ScreenName.USER_PROFILE,
                RedirectionConstants.ScreenElement.GAMES,
                { callBack(data) }
            )
        }
    }
}
