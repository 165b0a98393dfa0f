/*
 * Shows group members from lists passed to submitList, with name, avatar, verified badge and an
 * invited-status label. Tapping an avatar hands the member to onMemberProfileClick. Long-pressing
 * a row hands it to onRemoveGroupMemberClick, but only when the member's flags say the current
 * user is an admin and the member is not. DiffCallback matches rows by userId and rebinds them
 * when the old and new members are no longer equal.
 */
package com.cyvira.chat.group.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.chat.databinding.ItemGroupMemberBinding
import com.cyvira.chat.group.data.model.GroupMember
import com.cyvira.chat.group.data.model.GroupMemberStatus
import com.cyvira.chat.group.presentation.ui.viewholder.GroupMemberViewHolder
import com.cyvira.common.utils.imageutils.loadImageIntoView

class GroupMembersAdapter(
    private val onMemberProfileClick: (member: GroupMember) -> Unit,
    private val onRemoveGroupMemberClick: (member: GroupMember) -> Unit
) : ListAdapter<GroupMember, GroupMemberViewHolder>(DiffCallback) {

    override fun onBindViewHolder(holder: GroupMemberViewHolder, position: Int) {
        getItem(position)?.let { member ->
            holder.binding.run {
                    nameText.text = member.userName
                usernameText.text = member.fullName
                imgVerified.isVisible = member.isVerified
                imgUserImage.loadImageIntoView(member.userPhoto)
                // The status label shows only for GroupMemberStatus.Invited and is hidden for
                // every other status, including on reused rows.
                txtMemberStatus.isVisible = member.memberStatus == GroupMemberStatus.Invited
                imgUserImage.setOnClickListener { onMemberProfileClick(member) }
                // Only removable members get a long-click listener; for other members any
                // earlier listener on a recycled view is cleared.
                if((member.isCurrentUserAdmin && !member.isAdmin)) {
                    root.setOnLongClickListener {
                        onRemoveGroupMemberClick(member)
                        // Returning true marks the long press as handled by this listener.
                        true
                    }
                } else {
                    root.setOnLongClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupMemberViewHolder
        = GroupMemberViewHolder(ItemGroupMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<GroupMember>() {
            override fun areItemsTheSame(oldItem: GroupMember, newItem: GroupMember): Boolean {
                // For example, a member whose fullName changes keeps the same userId, so the row
                // is treated as the same item and only rebound, not removed and reinserted.
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: GroupMember, newItem: GroupMember): Boolean {
                return oldItem == newItem
            }
        }
    }
}
