/*
 * Shows followed communities in a RecyclerView. ListAdapter diffs each submitted list with the
 * injected callback, such as the companion's DiffCallback. Each row reuses the ItemGameBinding
 * layout, and onBindViewHolder fills it with the community's logo and a shortened name.
 */
package com.cyvira.userprofilev2.profileinfo.presentation.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.ItemGameBinding
import com.cyvira.userprofilev2.profileinfo.data.FollowedCommunityData
import com.cyvira.userprofilev2.profileinfo.presentation.recyclerview.viewholder.FollowedCommunitiesViewHolder

class FollowedCommunitiesAdapter(
    callback: DiffUtil.ItemCallback<FollowedCommunityData>
) : ListAdapter<FollowedCommunityData, FollowedCommunitiesViewHolder>(callback) {
    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<FollowedCommunityData>() {
            // Communities are matched by id, so a renamed community updates its row in place
            // instead of being removed and re-added.
            override fun areItemsTheSame(oldItem: FollowedCommunityData, newItem: FollowedCommunityData) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FollowedCommunityData, newItem: FollowedCommunityData) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowedCommunitiesViewHolder {
        val binding = ItemGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FollowedCommunitiesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FollowedCommunitiesViewHolder, position: Int) {
        val data = getItem(position) ?: return
        holder.binding.apply {
            thumbnail.apply {
                loadImageIntoView(data.logo, R.drawable.default_game_image, R.drawable.default_game_image)
            }
            // Names longer than 7 characters are cut to their first 4 characters plus "...", so
            // "Minecraft" (9 characters) shows as "Mine...". Names of 7 characters or fewer show
            // in full.
            titleText.text = if (data.name.length > 7) data.name.substring(0, 4) + "..." else data.name
        }
    }
}
