/*
 * Renders the cards of a game page's new-and-upcoming section. WhatsNewViewHolder creates this
 * adapter and submits the section content. Each card is inflated once per holder and rebound for
 * each position. Binding sizes the image from the media orientation, loads the URL or the
 * thumbnail by media type, and styles the tag chip and icon by the item's tag.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.whatsnew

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
import com.cyvira.play.databinding.ItemNewBinding
import com.cyvira.play.gamedetails.data.model.MediaType
import com.cyvira.play.gamedetails.data.model.WhatsNewContentData
import com.cyvira.play.gamedetails.data.model.WhatsNewContentType

class WhatsNewAdapter(
    val onCardClick: ClickRouter,
): ListAdapter<WhatsNewContentData, UpcomingViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<WhatsNewContentData>() {

            override fun areItemsTheSame(oldItem: WhatsNewContentData, newItem: WhatsNewContentData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: WhatsNewContentData, newItem: WhatsNewContentData): Boolean {
                return oldItem.media.url == newItem.media.url
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UpcomingViewHolder {
        // attachToRoot is false so that RecyclerView can attach the card itself, with layout
        // params built for the parent.
        val binding = ItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UpcomingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: UpcomingViewHolder,
        position: Int
    ) {
        val data = getItem(position) ?: return


        holder.binding.apply {
            // Card clicks go to this adapter's onCardClick with the bound item.
            root.setOnClickListener { onCardClick(data) }
            ivUpcomingEvent.apply {
                val mediaData = data.media
                // Only a ConstraintLayout child is resized, using the dimensions() pair as width
                // then height. Each value is passed through dpToPx and truncated by toInt, and the
                // params object is changed in place.
                if(layoutParams is ConstraintLayout.LayoutParams) {
                    val mediaOrientation = mediaData.mediaOrientation.dimensions()
                    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = dpToPx(root.context, mediaOrientation.first).toInt()
                    layoutParams.height = dpToPx(root.context, mediaOrientation.second).toInt()
                }
                // Image and preview items load their own URL, and video and live items load their
                // thumbnail, with the shared placeholder shown while loading.
                when (mediaData.mediaType) {
                    MediaType.IMAGE, MediaType.PREVIEW -> {
                        loadImageIntoView(
                            url = mediaData.url,
                            placeholder = com.cyvira.common.R.drawable.ic_place_placeholder
                        )
                    }

                    MediaType.VIDEO, MediaType.LIVE -> {
                        loadImageIntoView(
                            url = mediaData.thumbnail,
                            placeholder = com.cyvira.common.R.drawable.ic_place_placeholder
                        )
                    }
                }
            }
            // UPCOMING gets the light-blue chip background and the upcoming icon, and NEW gets the
            // light-green one and the new icon. Both branches set both views, so a reused holder
            // never keeps the other tag's style.
            when (data.tag) {
                WhatsNewContentType.UPCOMING -> {
                    tvTag.setBackgroundResource(R.drawable.duration_chip_bg_light_blue)
                    ivTag.setImageResource(R.drawable.ic_upcoming)
                }
                WhatsNewContentType.NEW -> {
                    tvTag.setBackgroundResource(R.drawable.duration_chip_bg_light_green)
                    ivTag.setImageResource(R.drawable.ic_new)
                }
            }
        }
    }
}
