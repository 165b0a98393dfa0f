/*
 * Wraps an inflated ItemGroupMemberBinding as a RecyclerView row and keeps the binding public so
 * an adapter can fill its views.
 */
package com.cyvira.chat.group.presentation.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.databinding.ItemGroupMemberBinding

class GroupMemberViewHolder (val binding: ItemGroupMemberBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        internal const val DEFAULT_VALUE = 0
    }
}
