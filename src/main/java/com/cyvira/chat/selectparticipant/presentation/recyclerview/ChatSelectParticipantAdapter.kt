/*
 * Shows pages of chat participants in a paged list, binding each row's avatar, verified badge,
 * name and username. Both clicks are handed to ParticipantActionHandler instances. A row tap
 * passes the whole ChatParticipant to onParticipantSelected, and an avatar tap passes only the
 * user id to onUserProfileClicked. Those handlers must therefore be built with the action ids that
 * cast to these types.
 */
package com.cyvira.chat.selectparticipant.presentation.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.cyvira.chat.R
import com.cyvira.chat.databinding.ItemSelectChatParticipantBinding
import com.cyvira.chat.selectparticipant.data.model.ChatParticipant
import com.cyvira.chat.selectparticipant.presentation.ParticipantActionHandler
import com.cyvira.common.utils.imageutils.loadImageIntoView

class ChatSelectParticipantAdapter(
    val onUserProfileClicked: ParticipantActionHandler,
    val onParticipantSelected: ParticipantActionHandler
) : PagingDataAdapter<ChatParticipant, ChatSelectParticipantViewHolder>(diffCallback
) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ChatParticipant>() {
            override fun areItemsTheSame(
                oldItem: ChatParticipant,
                newItem: ChatParticipant
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ChatParticipant,
                newItem: ChatParticipant
            ): Boolean {
                return oldItem.userId == newItem.userId
            }
        }
    }


    override fun onBindViewHolder(holder: ChatSelectParticipantViewHolder, position: Int) {
        // getItem returns null for placeholder positions that have not loaded yet, and such rows
        // keep whatever they showed before.
        val participant = getItem(position)
        if (participant != null) {
            holder.binding.root.setOnClickListener {
                onParticipantSelected(participant)
            }
            // With a null avatar URL the placeholder is shown, and a null verified flag hides
            // the badge.
            participant.userAvatar?.let {
                holder.binding.imageViewUserAvatar.loadImageIntoView(
                    url = it, error = R.drawable.placeholder_default
                )
            }
            // A recycled row may still show a previous participant's image, so a missing avatar
            // resets it explicitly.
            if (participant.userAvatar == null) {
                holder.binding.imageViewUserAvatar.setImageResource(R.drawable.placeholder_default)
            }
            holder.binding.imageViewVerified.isVisible = participant.isVerified == true
            holder.binding.imageViewUserAvatar.setOnClickListener {
                // Without a user id the avatar tap does nothing.
                participant.userId?.let { onUserProfileClicked(it) }
            }
            // orEmpty clears text left by a recycled row when the name is null.
            holder.binding.nameText.text = participant.fullName.orEmpty()
            holder.binding.statusText.text = participant.username.orEmpty()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ChatSelectParticipantViewHolder {
        // attachToParent is false because RecyclerView adds the row to the list itself.
        val binding: ItemSelectChatParticipantBinding =
            ItemSelectChatParticipantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatSelectParticipantViewHolder(binding)
    }
}
