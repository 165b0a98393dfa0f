/*
 * Paged RecyclerView adapter that shows QuickPlayGame items as video tiles and forwards taps to
 * onVideoClicked. Paging supplies the items, and diffCallback decides which rows change.
 * onCreateViewHolder inflates a QuickPlayVideosViewHolder, and onBindViewHolder fills in its
 * thumbnail, view count and click listener.
 */
package com.cyvira.userprofilev2.quickplayvideos.presentation.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.ItemQuickplayVideoBinding
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGame

class QuickPlayVideosAdapter(
  val onVideoClicked: (QuickPlayGame) -> Unit
) :
  PagingDataAdapter<QuickPlayGame, QuickPlayVideosViewHolder>(diffCallback) {
  companion object {
    /**
     * Items count as the same row when their ids match, and need rebinding when data-class
     * equality differs.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<QuickPlayGame>() {
      override fun areItemsTheSame(oldItem: QuickPlayGame, newItem: QuickPlayGame): Boolean {
        return oldItem.id == newItem.id
      }
      
      override fun areContentsTheSame(oldItem: QuickPlayGame, newItem: QuickPlayGame): Boolean {
        return oldItem == newItem
      }
    }
  }
  
  override fun onBindViewHolder(holder: QuickPlayVideosViewHolder, position: Int) {
    // getItem returns null for a position that is not loaded yet, and binding is then skipped.
    val item = getItem(position) ?: return
    val videoClickCallback: (QuickPlayGame) -> Unit = { onVideoClicked(it) }
    
    with(holder.binding) {
      imageViewVideoThumbnail.loadImageIntoView(
        item.details?.thumbnailUrl, R.drawable.ic_hero_image_default
      )
      if (item.viewsCount != null) {
        // Example: a count of 0 hides both the text and its icon, while 1500 shows both with the
        // text "1500".
        val viewsCount = item.viewsCount.toInt()
        textViewVideoViewsCount.isVisible = viewsCount > 0
        imageViewVideoViewsCount.isVisible = viewsCount > 0
        textViewVideoViewsCount.text = viewsCount.toString()
      }
      // The lambda captures this item, so rebinding a recycled holder replaces the listener and
      // taps go to the row's current item.
      root.setOnClickListener { videoClickCallback(item) }
    }
  }
  
  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
    ): QuickPlayVideosViewHolder {
    val binding = ItemQuickplayVideoBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return QuickPlayVideosViewHolder(binding)
  }
}
