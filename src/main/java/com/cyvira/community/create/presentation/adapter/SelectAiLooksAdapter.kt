/*
 * Shows SurfaceArtAvatar items as image tiles in a RecyclerView, and each tile forwards taps to
 * the CallbackDispatcher passed in. ListAdapter works out list updates with the companion diff
 * callback. Holders are inflated from ItemSurfaceArtLookBinding, and binding gives each one a
 * click listener and the avatar's image.
 */
package com.cyvira.community.create.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.callbacks.CallbackDispatcher
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.sticker.presentation.ViewClickDispatcher
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.create.presentation.viewholder.SelectAiLooksViewHolder
import com.cyvira.community.databinding.ItemSurfaceArtLookBinding

class SelectAiLooksAdapter(val onImageClick: CallbackDispatcher) :
    ListAdapter<SurfaceArtAvatar, SelectAiLooksViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: SelectAiLooksViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        // When getItem returns null, binding is skipped entirely, so neither the listener nor the
        // image is set for that position.
        item?.let { avatar ->
            binding.root.setOnClickListener(
                ViewClickDispatcher(
                    5,
                    onImageClick,
                    item,
                ),
            )

            // The tile's image is loaded from the avatar's mediaUrl.
            binding.image.loadImageIntoView(avatar.mediaUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAiLooksViewHolder {
        // attachToParent is false because RecyclerView adds the holder's view to the parent
        // itself.
        val binding = ItemSurfaceArtLookBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return SelectAiLooksViewHolder(binding)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SurfaceArtAvatar>() {
            // Rows are matched by id alone, so an avatar whose other fields change keeps its row
            // and is then checked by areContentsTheSame.
            override fun areItemsTheSame(
                oldItem: SurfaceArtAvatar,
                newItem: SurfaceArtAvatar,
            ): Boolean = oldItem.id == newItem.id

            // This compares with equals, so any difference it detects causes the row to be
            // rebound.
            override fun areContentsTheSame(
                oldItem: SurfaceArtAvatar,
                newItem: SurfaceArtAvatar,
            ): Boolean = oldItem == newItem
        }
    }
}
