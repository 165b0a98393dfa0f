/*
 * Shows a game page as a scrolling list of sections, with one RecyclerView row for each
 * GamePageSection. ListAdapter compares each newly submitted list with the old one using
 * DiffCallback and updates only the rows that changed. getItemViewType turns a section's type into
 * an integer, onCreateViewHolder maps that integer to a matching layout binding and holder, and
 * onBindViewHolder passes the section to the holder. A type integer that matches no known branch
 * gets the unknown-section holder rather than causing an error.
 */
package com.cyvira.play.gamedetails.presentation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.databinding.ItemAboutBinding
import com.cyvira.play.databinding.ItemEventsOffersBinding
import com.cyvira.play.databinding.ItemGameDetailsBinding
import com.cyvira.play.databinding.ItemMoreGamesBinding
import com.cyvira.play.databinding.ItemNewAndUpcomingBinding
import com.cyvira.play.databinding.ItemRatingsReviewsBinding
import com.cyvira.play.databinding.ItemSimilarGamesBinding
import com.cyvira.play.databinding.ItemUnknownBinding
import com.cyvira.play.databinding.ItemVideosStreamsBinding
import com.cyvira.play.gamedetails.data.model.GamePageSection
import com.cyvira.play.gamedetails.data.model.GamePageSectionType
import com.cyvira.play.gamedetails.presentation.ui.sections.GamePageSectionViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.about.AboutViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.event.EventOffersViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.gamedetails.GameDetailsViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.rating.RatingsViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.similar.MoreGamesViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.similar.SimilarGamesViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.unknown.ItemUnknownViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.videos.VideoStreamsViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.whatsnew.WhatsNewViewHolder

/**
 * eventHandler is a public property; onBindViewHolder does not pass it to holders directly but
 * builds a new handler for each bind.
 */
class GameDetailAdapter(val eventHandler: GameDetailEventHandler) :
    ListAdapter<GamePageSection, GamePageSectionViewHolder>(DiffCallback) {
    /**
     * The result arrives in onCreateViewHolder as viewType, so both methods must use the same
     * value() mapping. For example, an ABOUT_GAME section returns
     * GamePageSectionType.ABOUT_GAME.value(), which selects the AboutViewHolder branch.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value()
    }

    /**
     * RecyclerView calls this for each visible position, including when it reuses a recycled
     * holder of the same view type, so every bind must overwrite whatever the previous section
     * left in the holder.
     */
    public override fun onBindViewHolder(holder: GamePageSectionViewHolder, position: Int) {
        val item = getItem(position)
        // A null item is skipped, which leaves the holder showing the section it was last bound
        // to.
        if (item != null) {
            // Each bind gets a GameDetailEventHandler built from this adapter and 10, which passes
            // every event on to the adapter's eventHandler.
            holder.bind(
                item,
                GameDetailEventHandler(this, 10)
            )
        }
    }

    /**
     * Each branch inflates its layout with attachToRoot set to false, because RecyclerView
     * attaches the row view itself.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamePageSectionViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        var binding: ViewBinding
        if (viewType == GamePageSectionType.WHATS_NEW.value()) {
            binding = ItemNewAndUpcomingBinding.inflate(layoutInflater, parent, false)
            return WhatsNewViewHolder(binding)
        } else if (viewType == GamePageSectionType.ABOUT_GAME.value()) {
            binding = ItemAboutBinding.inflate(layoutInflater, parent, false)
            return AboutViewHolder(binding)
        } else if (viewType == GamePageSectionType.EVENTS_OFFERS.value()) {
            binding = ItemEventsOffersBinding.inflate(layoutInflater, parent, false)
            return EventOffersViewHolder(binding)
        } else if (viewType == GamePageSectionType.VIDEOS_STREAMS.value()) {
            binding = ItemVideosStreamsBinding.inflate(layoutInflater, parent, false)
            return VideoStreamsViewHolder(binding)
        } else if (viewType == GamePageSectionType.GAME_DETAILS.value()) {
            binding = ItemGameDetailsBinding.inflate(layoutInflater, parent, false)
            return GameDetailsViewHolder(binding)
        } else if (viewType == GamePageSectionType.RATING_REVIEWS.value()) {
            binding = ItemRatingsReviewsBinding.inflate(layoutInflater, parent, false)
            return RatingsViewHolder(binding)
        } else if (viewType == GamePageSectionType.SIMILAR_GAMES.value()) {
            binding = ItemSimilarGamesBinding.inflate(layoutInflater, parent, false)
            return SimilarGamesViewHolder(binding)
        } else if (viewType == GamePageSectionType.MORE_GAMES_BY_STUDIO.value()) {
            binding = ItemMoreGamesBinding.inflate(layoutInflater, parent, false)
            return MoreGamesViewHolder(binding)
        } else {
            // Any viewType that matches none of the eight known types ends up here; unlike the
            // other branches, this holder receives only the root view and not the binding.
            binding = ItemUnknownBinding.inflate(layoutInflater, parent, false)
            return ItemUnknownViewHolder(
                binding.root
            )
        }
    }

    companion object {
        /**
         * Rows are matched by title. If a section's title changes between lists, DiffUtil treats
         * it as one row removed and another inserted, not as a change. Two sections with the same
         * title are treated as the same row.
         */
        private val DiffCallback: DiffUtil.ItemCallback<GamePageSection> =
            object : DiffUtil.ItemCallback<GamePageSection>() {
                public override fun areItemsTheSame(
                    oldItem: GamePageSection,
                    newItem: GamePageSection
                ): Boolean {
                    return oldItem.title == newItem.title
                }

                public override fun areContentsTheSame(
                    oldItem: GamePageSection,
                    newItem: GamePageSection
                ): Boolean {
                    // Uses GamePageSection's equals: false makes RecyclerView rebind the matched
                    // row through onBindViewHolder, while true skips the rebind.
                    return oldItem == newItem
                }
            }
    }
}
