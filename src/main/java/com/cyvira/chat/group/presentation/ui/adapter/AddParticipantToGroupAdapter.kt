/*
 * Shows a fixed list of candidate group members as rows with avatar, verified badge, names and a
 * checkbox, and stores each row's choice in the member's isSelected flag. getItemCount and
 * onBindViewHolder read the list passed in directly, so changes to it appear only after the caller
 * notifies the adapter. Checking a box or tapping its row writes straight into that member object,
 * so the caller reads the choices back from the same list.
 */
package com.cyvira.chat.group.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ItemSendPostRecommendationBinding
import com.cyvira.chat.group.data.model.GroupMember
import com.cyvira.chat.group.presentation.ui.viewholder.AddParticipantToGroupViewHolder
import com.cyvira.common.utils.imageutils.loadImageIntoView

class AddParticipantToGroupAdapter(
    private val potentialGroupMembers: ArrayList<GroupMember>
) : RecyclerView.Adapter<AddParticipantToGroupViewHolder>() {

    override fun getItemCount(): Int {
        return potentialGroupMembers.size
    }

    override fun onBindViewHolder(holder: AddParticipantToGroupViewHolder, position: Int) {
        val member = potentialGroupMembers[position]
        holder.binding.run {
            member.userPhoto?.let { imageViewUserAvatar.loadImageIntoView(it, placeholder = R.drawable.ic_profile_placeholder) }
            imageViewVerified.isVisible = member.isVerified
            // The listener is attached before isChecked is set. On a recycled row, setting the
            // state then fires this member's listener, which writes back its own value, instead of
            // the previous member's listener.
            selectCheckBox.setOnCheckedChangeListener { _, isChecked -> member.isSelected = isChecked }
            selectCheckBox.isChecked = member.isSelected
            subtitleText.text = member.userName
            titleText.text = member.fullName ?: ""
            // Tapping the row toggles the checkbox
            holder.itemView.setOnClickListener { selectCheckBox.toggle() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddParticipantToGroupViewHolder {
        val binding = ItemSendPostRecommendationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddParticipantToGroupViewHolder(binding)
    }

    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<GroupMember>() {
            override fun areItemsTheSame(oldItem: GroupMember, newItem: GroupMember): Boolean {
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: GroupMember, newItem: GroupMember): Boolean {
                return oldItem == newItem
            }
        }
    }
}
