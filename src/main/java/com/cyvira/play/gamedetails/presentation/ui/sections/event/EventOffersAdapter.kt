/*
 * Renders event and offer cards for a game page section. ListAdapter diffs each submitted list
 * with DiffCallback. onCreateViewHolder inflates one ItemEventBinding per row, and
 * onBindViewHolder fills it from the matching EventsOffersContentData: the title, the days until
 * the start, an image sized by the media orientation, an image source chosen by the media type,
 * and an icon chosen by the event type. A click on a card goes to a ViewClickDispatcher built with
 * a new GameDetailEventHandler and the bound item.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.event

import com.cyvira.play.gamedetails.presentation.dimensions
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ui.click.ClickRouter
import com.cyvira.common.sticker.presentation.ViewClickDispatcher
import com.cyvira.common.utils.dpToPx
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.R
import com.cyvira.play.databinding.ItemEventBinding
import com.cyvira.play.gamedetails.data.model.EventType
import com.cyvira.play.gamedetails.data.model.EventsOffersContentData
import com.cyvira.play.gamedetails.data.model.MediaType

class EventOffersAdapter(val onCardClick: ClickRouter) :
    ListAdapter<EventsOffersContentData, EventViewHolder>(DiffCallback) {

    companion object {
        /**
         * Items match by id and are equal by ==. An item that keeps its id but changes its title
         * is therefore rebound in place, not removed and reinserted.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<EventsOffersContentData>() {
            override fun areContentsTheSame(
                oldItem: EventsOffersContentData,
                newItem: EventsOffersContentData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: EventsOffersContentData,
                newItem: EventsOffersContentData
            ) =
                oldItem.id == newItem.id
        }
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        getItem(position)?.let {
            val cardClick = GameDetailEventHandler(this, 24)
            // Every view below is set again on each bind because rows are recycled, and a value
            // left unset would keep the previous item's content.
            with(holder.binding) {
                root.setOnClickListener(ViewClickDispatcher(23, cardClick, it))
                tvEventTitle.text = it.title

                // Only set when a start time exists; otherwise the date text is cleared. A start
                // 36 hours ahead gives 1, and a past start gives a negative count.
                tvEventDate.text = ""
                // The count is both the plural selector and the format argument. Long division
                // truncates toward zero, so a start 12 hours ago gives 0, not -1.
                root.context.resources.apply {
                    it.startTime?.let { startTime ->
                        // whole days (86400000 ms each) until the start time
                        tvEventDate.text = getQuantityString(
                            R.plurals.txt_events_days,
                            ((startTime - System.currentTimeMillis()) / 86400000).toInt(),
                            ((startTime - System.currentTimeMillis()) / 86400000).toInt()
                        )
                    }
                }
                // The image is resized only when it sits in a ConstraintLayout. The width and
                // height from dimensions() go through dpToPx and are truncated by toInt().
                ivEventImage.layoutParams.let { layoutParams ->
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        with(it.media) {
                            val (width, height) = mediaOrientation.dimensions()
                            layoutParams.width = dpToPx(root.context, width).toInt()
                            layoutParams.height = dpToPx(root.context, height).toInt()
                        }
                    }
                }
                // VIDEO and PREVIEW show their thumbnail, and any other media type loads its url
                // directly. Both fall back to the same card placeholder.
                when (it.media.mediaType) {
                    MediaType.VIDEO, MediaType.PREVIEW -> {
                        ivEventImage.loadImageIntoView(
                            it.media.thumbnail,
                            placeholder = R.drawable.bg_event_card
                        )
                    }

                    else -> {
                        ivEventImage.loadImageIntoView(
                            it.media.url,
                            placeholder = R.drawable.bg_event_card
                        )
                    }
                }
                // Only EVENT gets the calendar icon; every other type shows the offers icon.
                when (it.type) {
                    EventType.EVENT -> ivEventIcon.setImageResource(R.drawable.ic_calendar_10)

                    else -> ivEventIcon.setImageResource(R.drawable.ic_offers_10)
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventViewHolder(
            ItemEventBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
