/*
 * Holds the inflated menu-row binding so the adapter can fill in the row's label, icon and click
 * target.
 */
package com.cyvira.chat.presentation.conversation.ui

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.databinding.NostraMenuItemLayoutBinding

class ChatMessagingPopUpMenuViewHolder(
    val binding: NostraMenuItemLayoutBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
