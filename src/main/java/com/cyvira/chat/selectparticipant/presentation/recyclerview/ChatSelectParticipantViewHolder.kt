/*
 * Holds the inflated binding of one participant row so the adapter can reach its views while
 * binding.
 */
package com.cyvira.chat.selectparticipant.presentation.recyclerview

import androidx.recyclerview.widget.RecyclerView

import com.cyvira.chat.databinding.ItemSelectChatParticipantBinding

class ChatSelectParticipantViewHolder(
    val binding: ItemSelectChatParticipantBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }

}
