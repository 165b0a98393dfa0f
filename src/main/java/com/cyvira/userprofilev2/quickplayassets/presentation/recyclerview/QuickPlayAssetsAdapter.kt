/*
 * Shows paged quick-play assets as thumbnail tiles, putting a lock on draft assets and passing
 * each tap to the callback given at construction. Paging supplies the items, and the diff callback
 * decides which rows are kept and which are rebound. onCreateViewHolder inflates the item layout
 * and wraps its binding. onBindViewHolder then fills that binding from the current item.
 */
package com.cyvira.userprofilev2.quickplayassets.presentation.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.cyvira.common.data.quickplay.QuickPlayAssetShareStatus
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.ItemQuickplayAssetBinding
import com.cyvira.userprofilev2.quickplayassets.data.QuickPlayAsset

class QuickPlayAssetsAdapter(
    val onAssetClicked: (QuickPlayAsset) -> Unit,
) : PagingDataAdapter<QuickPlayAsset, QuickPlayAssetsViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<QuickPlayAsset>() {
            override fun areItemsTheSame(
                oldItem: QuickPlayAsset,
                newItem: QuickPlayAsset
            ): Boolean {
                // Identity is the asset id (characterId on the wire), so two entries sharing a characterId are treated as the
                // same row and animate as a move or change.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: QuickPlayAsset,
                newItem: QuickPlayAsset
            ): Boolean {
                // Uses QuickPlayAsset's equals, so a row is rebound whenever equals reports any
                // difference between the old and new asset that share an id.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: QuickPlayAssetsViewHolder, position: Int) {
        // getItem gives null for a position whose page has not loaded yet when placeholders are
        // on. Returning early leaves the recycled views as they were last bound.
        val data = getItem(position) ?: return
        val onClick: (QuickPlayAsset) -> Unit = { onAssetClicked(it) }
        holder.binding.apply {
            // Same drawable is used as placeholder and error image
            imageViewAssetThumbnail.loadImageIntoView(data.thumbnailUrl, 2131231285, 2131231285)
            // This is set on every bind, both ways, so a recycled row never keeps a lock from an
            // earlier draft asset.
            imageViewAssetLock.visibility =
                if (data.shareStatus == QuickPlayAssetShareStatus.DRAFT) View.VISIBLE else View.GONE
            // The listener is replaced on each bind and captures the current item, so a recycled
            // row reports its new asset.
            root.setOnClickListener { onClick(data) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickPlayAssetsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_quickplay_asset, parent, false)
        return QuickPlayAssetsViewHolder(ItemQuickplayAssetBinding.bind(view))
    }
}
