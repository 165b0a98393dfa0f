/*
 * Holds a row for outgoing messages that have no specific layout. bind leaves the supplied view as
 * it was inflated and ignores the message, the avatar flag and every relay.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import app.chat.handlers.AdapterActionRelay
import com.cyvira.chat.models.ChatMessage

class MyUnsupportedMessageViewHolder(
    view:View,
) : ChatBaseViewHolder(view) {

    override fun bind(
        data: ChatMessage,
        showSenderDp: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay,
    ) {
    }
}
