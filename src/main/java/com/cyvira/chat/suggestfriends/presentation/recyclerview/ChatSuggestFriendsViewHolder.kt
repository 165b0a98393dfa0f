/*
 * Holds one row's view binding so the adapter can set its views when binding, and defines a zero
 * constant.
 */
package com.cyvira.chat.suggestfriends.presentation.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.databinding.ItemSuggestFriendsBinding

class ChatSuggestFriendsViewHolder(val binding: ItemSuggestFriendsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
