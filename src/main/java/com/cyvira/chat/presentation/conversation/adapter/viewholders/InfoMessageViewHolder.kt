/*
 * Renders an informational chat row by copying the message's info text into a single text view.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import com.cyvira.chat.databinding.ChatItemInfoBinding
import com.cyvira.chat.models.ChatMessage
import app.chat.handlers.AdapterActionRelay

class InfoMessageViewHolder(private val binding: ChatItemInfoBinding) : ChatBaseViewHolder(binding.root) {
    override fun bind(
        data: ChatMessage,
        isSender: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {
        // A missing message, content or info falls back to an empty string, so a recycled row
        // never keeps the previous row's text.
        val text = data.message?.contentData?.info ?: ""
        binding.infoText.text = text
    }
}
