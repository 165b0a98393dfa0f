/*
 * Supplies a placeholder view holder that ignores every bind call, leaving its view exactly as it
 * was created.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import com.cyvira.chat.models.ChatMessage
import app.chat.handlers.AdapterActionRelay

class ChatDummyViewHolder(view: View) : ChatBaseViewHolder(view) {
    override fun bind(
        data: ChatMessage,
        isSender: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {
        // no op
    }
}
