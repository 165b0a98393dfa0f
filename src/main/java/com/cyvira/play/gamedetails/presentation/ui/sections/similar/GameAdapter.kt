/*
 * Binds GameData items to game cards for the similar-games and more-games sections. Each card
 * shows the title, the rating as text and a logo, plus a media image chosen by media type. Card
 * taps go to the onCardClick lambda, which the section view holders supply to route the event.
 * Items are diffed with the shared DiffCallback in the companion.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.similar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.play.R
import com.cyvira.play.databinding.ItemGameCardBinding
import com.cyvira.play.gamedetails.data.model.GameData
import com.cyvira.play.gamedetails.data.model.MediaType

class GameAdapter (

    val onCardClick : (GameData)->Unit

) : ListAdapter<GameData, GameViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        return GameViewHolder(
            ItemGameCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        getItem(position)?.let { gameData ->
            with(holder.binding) {
                // The listener is set again on every bind so that a recycled card reports the item
                // now bound to it, not the one it first showed.
                root.setOnClickListener {
                    onCardClick(gameData)
                }
                title.text = gameData.title
                rating.text = gameData.rating.toString()
                // Every image load on this card falls back to the same bottom-nav drawable as its
                // placeholder.
                ivGameLogo.loadImageIntoView(url = gameData.logoUrl, placeholder = R.drawable.ic_play_selected_bottom_nav_icon)

                when (gameData.media.mediaType) {
                    // Video and live media use the thumbnail field, since the url itself is not a
                    // still image.
                    MediaType.VIDEO, MediaType.LIVE -> {
                        ivVideoThumbnail.loadImageIntoView(
                            url = gameData.media.thumbnail,
                            placeholder = R.drawable.ic_play_selected_bottom_nav_icon
                        )
                    }
                    // Image and preview media load their own url directly into the thumbnail view.
                    MediaType.IMAGE, MediaType.PREVIEW -> {
                        ivVideoThumbnail.loadImageIntoView(
                            url = gameData.media.url,
                            placeholder = R.drawable.ic_play_selected_bottom_nav_icon
                        )
                    }

                }
            }
        }
    }

    /**
     * Shared callback that the GameAdapter constructor hands to ListAdapter.
     */
    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<GameData>() {

            override fun areItemsTheSame(oldItem: GameData, newItem: GameData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: GameData, newItem: GameData): Boolean {
                return oldItem.gameId == newItem.gameId
            }
        }
    }
}
