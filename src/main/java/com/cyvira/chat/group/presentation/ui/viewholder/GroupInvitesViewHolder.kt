/*
 * Wraps an inflated ItemGroupInviteBinding as a RecyclerView row and keeps the binding public so
 * an adapter can fill its views.
 */
package com.cyvira.chat.group.presentation.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.databinding.ItemGroupInviteBinding

class GroupInvitesViewHolder (val binding: ItemGroupInviteBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        internal const val DEFAULT_VALUE = 0
    }
}
