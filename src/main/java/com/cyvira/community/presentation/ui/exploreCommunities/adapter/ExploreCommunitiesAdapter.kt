/*
 * Shows Community entries in a RecyclerView list and recomputes changes on each submitted list,
 * matching rows by communityId and then comparing them with Community's equals. Each row is
 * inflated from ItemExploreCommunityBinding and filled by ExploreCommunityViewHolder.bindView,
 * which receives the same three listeners given to the adapter. Every row therefore shares those
 * listeners, and each listener learns which row was tapped from the community object the holder
 * passes along.
 */
package com.cyvira.community.presentation.ui.exploreCommunities.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.databinding.ItemExploreCommunityBinding
import com.cyvira.community.presentation.ui.exploreCommunities.CommunitySelectionListener
import com.cyvira.community.presentation.ui.exploreCommunities.viewholder.ExploreCommunityViewHolder

class ExploreCommunitiesAdapter(
    private val onCommunityIconClick: CommunitySelectionListener,
    private val onJoinCommunityClick: CommunitySelectionListener,
    private val onOpenCommunityClick: CommunitySelectionListener
) : ListAdapter<Community, ExploreCommunityViewHolder>(
    DiffCallback
) {


    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<Community>() {
            override fun areItemsTheSame(oldItem: Community, newItem: Community): Boolean {
                // Rows are matched by communityId alone, so a community whose join state changes
                // keeps its row and is updated in place rather than removed and reinserted.
                return oldItem.communityId == newItem.communityId
            }

            override fun areContentsTheSame(
                oldItem: Community,
                newItem: Community
            ): Boolean {
                // Contents are compared with Community's equals, and a row is rebound through
                // onBindViewHolder only when that reports a difference.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreCommunityViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding =
            ItemExploreCommunityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return ExploreCommunityViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ExploreCommunityViewHolder, position: Int) {
        // The listeners are handed over on every bind and are not kept by the holder, so a
        // recycled holder always uses this adapter's listeners.
        getItem(position)?.let { space ->
            holder.bindView(
                space,
                onCommunityIconClick,
                onJoinCommunityClick,
                onOpenCommunityClick
            )
        }
    }

}
