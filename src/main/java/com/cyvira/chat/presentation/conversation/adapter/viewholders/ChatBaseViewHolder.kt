/*
 * Sets the shared contract for chat list view holders: every subclass fills its row from a
 * ChatMessage, a sender flag and three click relays on each bind.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.models.ChatMessage
import app.chat.handlers.AdapterActionRelay

abstract class ChatBaseViewHolder : RecyclerView.ViewHolder {
    constructor(rootView: View) : super(rootView)

    abstract fun bind(
        data: ChatMessage,
        isSender: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    )
}
