/*
 * Renders live stream cards from LiveSectionItem. The DiffUtil callback is chosen by the caller,
 * and the companion's DiffCallback keys items on liveStreamId. Binding writes three texts and
 * three images straight into the holder's binding. Each image is either loaded from its URL or
 * cleared, so no image from a previous row lingers.
 */
package com.cyvira.community.presentation.ui.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.post.LiveSectionItem
import com.cyvira.community.databinding.LiveSectionCardItemBinding

/**
 * Any ItemCallback can be passed, and the companion DiffCallback is the one defined here.
 */
class LiveSectionRecyclerAdapter(
    callback: DiffUtil.ItemCallback<LiveSectionItem>
) : ListAdapter<LiveSectionItem, LiveSectionItemViewHolder>(
    callback
) {
    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<LiveSectionItem>() {
            // A stream whose view count changes keeps the same liveStreamId, so it is treated as
            // an update of that card rather than a new one.
            override fun areItemsTheSame(oldItem: LiveSectionItem, newItem: LiveSectionItem) = oldItem.liveStreamId == newItem.liveStreamId
            override fun areContentsTheSame(oldItem: LiveSectionItem, newItem: LiveSectionItem) = oldItem == newItem
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveSectionItemViewHolder {
        val binding = LiveSectionCardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LiveSectionItemViewHolder(binding)
    }
    override fun onBindViewHolder(holder: LiveSectionItemViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.binding.apply {
                // Images load only when their URL is non-null; a null URL clears the image on a
                // reused view.
                // imageView1 is the live thumbnail, imageView2 the game logo, imageView3 the
                // creator avatar (ids of live_section_card_item).
                if (item.thumbnailUrl == null) imageView1.setImageDrawable(null)
                item.thumbnailUrl?.let {
                    imageView1.loadImageIntoView(url = it)
                }
                // A null totalViews sets the text to null, which empties the view. Otherwise
                // formatCount produces the displayed string.
                textView3.text = item.totalViews?.let { formatCount(it) }
                if (item.logoUrl == null) imageView2.setImageDrawable(null)
                item.logoUrl?.let { url ->
                    imageView2.loadImageIntoView(
                        url = url
                    )
                }
                // The subtitle is assigned as given, so a null value empties this view, while a
                // null creator name below becomes an empty string.
                textView2.text = item.subtitle
                textView1.text = item.creator.name.orEmpty()

                if (item.creator.avatarUrl == null) imageView3.setImageDrawable(null)
                // Only the avatar is loaded with isCircular set.
                item.creator.avatarUrl?.let { url ->
                    imageView3.loadImageIntoView(
                        url = url,
                        isCircular = true
                    )
                }
            }
        }
    }
}
