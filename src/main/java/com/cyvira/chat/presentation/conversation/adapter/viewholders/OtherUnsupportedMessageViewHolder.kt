/*
 * Holder for another user's message of a kind the app cannot display; bind sets nothing, so the
 * row shows the view unchanged.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import com.cyvira.chat.models.ChatMessage
import app.chat.handlers.AdapterActionRelay

class OtherUnsupportedMessageViewHolder(view: View) : ChatBaseViewHolder(view) {

    override fun bind(
        data: ChatMessage,
        showSender: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {
    }
}
