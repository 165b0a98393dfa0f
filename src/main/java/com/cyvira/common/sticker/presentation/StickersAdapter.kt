/*
 * Shows stickers as a paged grid or list of images and reports a tapped sticker through the
 * callback passed to the constructor. Pages arrive through submitData, onCreateViewHolder inflates
 * one item layout per holder, and onBindViewHolder loads the sticker's image and sets its click
 * handler.
 */
package com.cyvira.common.sticker.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.cyvira.common.R
import com.cyvira.common.databinding.ItemStickerBinding
import com.cyvira.common.sticker.data.model.Sticker
import com.cyvira.common.utils.imageutils.loadImageIntoView

class StickersAdapter(
    private val onStickerClicked: (Sticker) -> Unit
) : PagingDataAdapter<Sticker, StickersViewHolder>(DiffCallback) {

    override fun onBindViewHolder(holder: StickersViewHolder, position: Int) {
        // getItem can return null for a position whose page is not loaded yet, and the holder then
        // keeps whatever it showed before.
        val sticker = getItem(position) ?: return
        with(holder.binding) {
            imageView.loadImageIntoView(sticker.imgUrl, R.drawable.ic_loading)
            // The listener is set again on every bind, so a recycled holder reports the sticker it
            // now shows and not an earlier one.
            root.setOnClickListener {
                onStickerClicked(sticker)
            }
        }
    }

    /**
     * The item is inflated with attachToRoot false because RecyclerView adds the view to the
     * parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickersViewHolder =
        StickersViewHolder(
            ItemStickerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<Sticker>() {
            override fun areItemsTheSame(oldItem: Sticker, newItem: Sticker): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Sticker, newItem: Sticker): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

}
