/*
 * Renders a list of Community entries as image rows with a notification marker and a selection
 * marker, and reports taps on the image through onCommunityClick. DiffCallback compares each new
 * list with the current one, and onBindViewHolder fills each row's CommunityViewHolder binding.
 */
package com.cyvira.community.presentation.ui.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.databinding.ItemCommunityBinding
import com.cyvira.community.presentation.ui.community.viewholder.CommunityViewHolder

class CommunityListAdapter(
    private val onCommunityClick: (item: Community) -> Unit
) : ListAdapter<Community,CommunityViewHolder>(DiffCallback) {

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<Community>() {
            // Rows match by communityId, so a changed community is updated in place rather than
            // removed and reinserted.
            override fun areItemsTheSame(oldItem: Community, newItem: Community): Boolean {
                return oldItem.communityId == newItem.communityId
            }

            override fun areContentsTheSame(oldItem: Community, newItem: Community): Boolean {
                // Contents are compared with equals, and a row is rebound only when that
                // comparison reports a difference.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityViewHolder {
        val binding = ItemCommunityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommunityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommunityViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            with(holder.binding) {
                imgCommunity.loadImageIntoView(it.imageUrl, placeholder = R.drawable.user_avatar_placeholder)

                // Both markers are set on every bind, shown or hidden, because a recycled holder
                // keeps the previous community's visibility.
                txtNotificationCount.isVisible = it.hasNotification

                imgSelectedCommunityIndicator.isVisible = it.isSelected

                // The listener is reattached on each bind, so the callback gets the item now at
                // this position, not one from an earlier use of the holder.
                imgCommunity.setOnClickListener { onCommunityClick(item) }
            }
        }
    }
}
