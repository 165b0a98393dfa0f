/*
 * Binds paged group invitations to rows that show the group photo, group name and inviter, with
 * join and reject buttons. Rows come from the PagingData submitted to this adapter, and a null
 * item from getItem leaves the row unbound. Join passes the invite's conversation id and a result
 * callback to onJoinClicked, and a true result leads on to openGroupConversationScreen. Reject
 * hands the id to onInviteRejected.
 */
package com.cyvira.chat.group.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ItemGroupInviteBinding
import com.cyvira.chat.group.data.model.GroupInvite
import com.cyvira.chat.group.presentation.ui.GroupInvitesDataCollector
import com.cyvira.chat.group.presentation.ui.GroupInvitesUiHandler
import com.cyvira.chat.group.presentation.ui.viewholder.GroupInvitesViewHolder
import com.cyvira.common.utils.imageutils.loadImageIntoView

class GroupInvitesAdapter(
    private val onJoinClicked: GroupInvitesDataCollector,
    private val openGroupConversationScreen: GroupInvitesUiHandler,
    private val onInviteRejected: GroupInvitesUiHandler
) : PagingDataAdapter<GroupInvite, GroupInvitesViewHolder>(DiffCallback) {

    override fun onBindViewHolder(holder: GroupInvitesViewHolder, position: Int) {
        getItem(position)?.let { invite ->
            holder.binding.run {
                invite.groupPhoto?.let { imageViewUserAvatar.loadImageIntoView(it, placeholder = R.drawable.ic_group_placeholder) }
                groupNameText.text = invite.groupName ?: ""
                val inviterName = invite.inviter?.username ?: ""
                // With no inviter or no username, the text reads " invited you" with an empty name
                // in front.
                inviterText.text = "$inviterName invited you"
                btnJoin.setOnClickListener {
                    // The spinner shows until the join handler reports back.
                    joinLoader.isVisible = true
                    // Once the join succeeds the group conversation opens.
                    onJoinClicked(invite.conversationId ?: "") { joined ->
                        joinLoader.isVisible = false
                        // A false result only hides the spinner, so the invite row stays in place
                        // and Join can be pressed again.
                        if (joined) openGroupConversationScreen(invite.conversationId)
                    }
                }
                rejectButton.setOnClickListener { onInviteRejected(invite.conversationId) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
        = GroupInvitesViewHolder(ItemGroupInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<GroupInvite>() {
            override fun areItemsTheSame(oldItem: GroupInvite, newItem: GroupInvite): Boolean {
                // Invites are matched by conversationId, so two invites with the same id count as
                // one item for diffing. A changed field in an invite with the same id gets the row
                // rebound through areContentsTheSame.
                return oldItem.conversationId == newItem.conversationId
            }

            override fun areContentsTheSame(oldItem: GroupInvite, newItem: GroupInvite): Boolean {
                return oldItem == newItem
            }
        }
    }
}
