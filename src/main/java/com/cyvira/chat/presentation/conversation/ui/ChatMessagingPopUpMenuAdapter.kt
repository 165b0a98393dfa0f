/*
 * Binds a list of pop-up menu items to RecyclerView rows. Each row shows the item's label and
 * icon, and a tap on the row passes that item to the supplied callback.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.databinding.NostraMenuItemLayoutBinding

class ChatMessagingPopUpMenuAdapter(
    context: Context,
    private val items: List<ChatMessagingMenuItem>,
    private val onItemClick: (ChatMessagingMenuItem) -> Unit,
    ) : RecyclerView.Adapter<ChatMessagingPopUpMenuViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChatMessagingPopUpMenuViewHolder, position: Int) {

        val item = items[position]

        with(holder.binding) {

            labelView.text = ContextCompat.getString(root.context, item.titleRes)
            iconView.setImageResource(item.iconRes)
            // The listener is set again on every bind, so a recycled row always reports the item
            // it currently shows.
            rootLayout.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMessagingPopUpMenuViewHolder =
        with(LayoutInflater.from(parent.context)) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            ChatMessagingPopUpMenuViewHolder(NostraMenuItemLayoutBinding.inflate(this, parent, false))
        }
}
