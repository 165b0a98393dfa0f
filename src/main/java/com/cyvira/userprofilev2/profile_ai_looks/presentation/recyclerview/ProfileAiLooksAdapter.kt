/*
 * Displays AI look avatars as thumbnails in a RecyclerView and forwards row taps to the handler
 * passed in at construction. Each row is inflated from the item layout, and on bind the avatar's
 * mediaUrl is loaded into the thumbnail. When a new list is submitted, ListAdapter uses the
 * companion diff callback: rows are matched by id, then compared with == to decide whether they
 * must be rebound.
 */
package com.cyvira.userprofilev2.profile_ai_looks.presentation.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.ItemSurfaceArtLookBinding

class ProfileAiLooksAdapter(
    private val onImageClick: GameDetailEventHandler
) : ListAdapter<SurfaceArtAvatar, ProfileAiLooksViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ProfileAiLooksViewHolder, position: Int) {
        val item = getItem(position)
        // Rows whose item comes back null are left as they were, with no listener or image set.
        item?.let { avatar ->
            holder.binding.apply {
                // Set on every bind because holders are recycled, so each tap reports the avatar
                // shown now, not one bound earlier.
                root.setOnClickListener {
                    onImageClick.invoke(avatar)
                }
                thumbnail.loadImageIntoView(avatar.mediaUrl)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileAiLooksViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemBinding = LayoutInflater.from(parent.context).inflate(
            R.layout.item_surface_art_look,
            parent,
            false
        )
        val binding = ItemSurfaceArtLookBinding.bind(itemBinding)
        return ProfileAiLooksViewHolder(binding)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SurfaceArtAvatar>() {
            // Two avatars with the same id count as the same row even if other fields differ.
            override fun areItemsTheSame(
                oldItem: SurfaceArtAvatar,
                newItem: SurfaceArtAvatar
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: SurfaceArtAvatar,
                newItem: SurfaceArtAvatar
            ) = oldItem == newItem
        }
    }
}
