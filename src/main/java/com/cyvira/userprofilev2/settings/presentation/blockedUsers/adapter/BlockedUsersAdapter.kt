/*
 * Feeds blocked user profiles into a RecyclerView. Each submitted list is diffed against the
 * previous one. Each row gets a BlockedUserViewHolder over an inflated ItemUserProfileBinding.
 * Binding hands that holder the row's profile plus the two click handlers, which are fixed when
 * the adapter is built.
 */
package com.cyvira.userprofilev2.settings.presentation.blockedUsers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.userprofilev2.databinding.ItemUserProfileBinding
import com.cyvira.userprofilev2.settings.data.model.UserProfile
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.BlockedUsersClickHandler
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.viewholder.BlockedUserViewHolder

class BlockedUsersAdapter(
    private val onProfileClick: BlockedUsersClickHandler,
    private val onUnblockClick: BlockedUsersClickHandler,
) : ListAdapter<UserProfile, BlockedUserViewHolder>(diffCallback) {
    companion object {
        /**
         * Rows are matched by id, so a profile whose other fields change is redrawn in place
         * rather than removed and re-added. Contents are compared with equals to decide whether a
         * matched row needs rebinding.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<UserProfile>() {
            override fun areItemsTheSame(
                oldItem: UserProfile,
                newItem: UserProfile,
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: UserProfile,
                newItem: UserProfile,
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BlockedUserViewHolder = BlockedUserViewHolder(
        ItemUserProfileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    override fun onBindViewHolder(
        holder: BlockedUserViewHolder,
        position: Int,
    ) {
        with(holder) {
            // A null item is skipped, and the holder keeps whatever it showed before.
            getItem(position)?.let { profile ->
                bind(profile, onProfileClick, onUnblockClick)
            }
        }
    }
}
