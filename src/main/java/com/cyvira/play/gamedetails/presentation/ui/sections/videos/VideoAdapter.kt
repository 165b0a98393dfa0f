/*
 * Renders the video and stream cards of a game page section. VideoStreamsViewHolder builds this
 * adapter and submits the section's videos. onCreateViewHolder inflates one card binding per
 * holder, and onBindViewHolder fills it from the item at its position. Binding sizes the thumbnail
 * from the media orientation, picks the URL or the thumbnail by media type, and sets the live
 * indicators and the watch-count text.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.videos

import com.cyvira.play.gamedetails.presentation.dimensions
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ui.click.ClickRouter
import com.cyvira.common.sticker.presentation.ViewClickDispatcher
import com.cyvira.common.utils.dpToPx
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.R
import com.cyvira.play.databinding.ItemVideoBinding
import com.cyvira.play.gamedetails.data.model.MediaType
import com.cyvira.play.gamedetails.data.model.VideosStreamsContentData

class VideoAdapter(
    val onCardClick: ClickRouter,
): ListAdapter<VideosStreamsContentData, VideoViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<VideosStreamsContentData>() {

            override fun areItemsTheSame(oldItem: VideosStreamsContentData, newItem: VideosStreamsContentData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: VideosStreamsContentData, newItem: VideosStreamsContentData): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoViewHolder {
        // attachToRoot is false because RecyclerView attaches the card itself, while passing the
        // parent still lets the card's layout params be built for it.
        val binding = ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: VideoViewHolder,
        position: Int
    ) {
        val data = getItem(position) ?: return


        // Every view is written on each bind, since a reused holder would otherwise keep the
        // previous item's image, click target or live styling.
        holder.binding.apply {
            // Card clicks go to this adapter's onCardClick with the bound item.
            root.setOnClickListener { onCardClick(data) }
            ivUserProfile.loadImageIntoView(url = data.userProfilePic)
            tvUserDisplayName.text = data.userDisplayName

            val mediaData = data.media
            ivVideoThumbnail.apply {
                // Only a ConstraintLayout child is resized. The dimensions() pair is read as width
                // then height, each passed through dpToPx and truncated by toInt, so a fractional
                // result such as 10.75 becomes 10. The existing params object is changed in place.
                if(layoutParams is ConstraintLayout.LayoutParams) {
                    val mediaOrientation = mediaData.mediaOrientation.dimensions()
                    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = dpToPx(root.context, mediaOrientation.first).toInt()
                    layoutParams.height = dpToPx(root.context, mediaOrientation.second).toInt()
                }
                // Image and preview items load their own URL, and video and live items load their
                // thumbnail, each with the same placeholder while loading.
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

            // Each branch writes the glow, the profile background and tint, the live tag and the
            // watch count, so a holder that last showed a LIVE item is fully reset.
            when (mediaData.mediaType) {
                MediaType.VIDEO -> {
                    ivLiveGlow.visibility = View.GONE
                    ivUserProfile.background = null
                    ivUserProfile.backgroundTintList = null
                    tvLiveTag.visibility = View.GONE
                    // The count is formatted without decimals and placed into the string resource
                    // with this numeric id; LIVE uses a different id.
                    tvWatchCount.text = root.context.getString(2132017331, formatCount(data.watchCount, showDecimal = false))
                }

                MediaType.LIVE -> {
                    ivLiveGlow.visibility = View.VISIBLE
                    // LIVE items get a dashed gradient background behind the profile picture,
                    // tinted with the white color state list.
                    ivUserProfile.background = ContextCompat.getDrawable(ivUserProfile.context, R.drawable.bg_dashed_gradient)
                    ivUserProfile.backgroundTintList = ContextCompat.getColorStateList(ivUserProfile.context, R.color.white)
                    tvLiveTag.visibility = View.VISIBLE
                    tvWatchCount.text = root.context.getString(2132017332, formatCount(data.watchCount, showDecimal = false))
                }

                // Image items clear the live indicators and any watch count
                else -> {
                    ivLiveGlow.visibility = View.GONE
                    ivUserProfile.background = null
                    ivUserProfile.backgroundTintList = null
                    tvLiveTag.visibility = View.GONE
                    tvWatchCount.text = null
                }
            }
        }
    }
}
