/*
 * Shows a day label above chat messages, chosen by how much time has passed between the message
 * time and the current device clock.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import com.cyvira.chat.databinding.ChatItemDateHeaderBinding
import com.cyvira.chat.models.ChatMessage
import app.chat.handlers.AdapterActionRelay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatDateHeaderViewHolder(
    private val binding: ChatItemDateHeaderBinding
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        isSender: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {
        // A missing message or time yields an empty label through orEmpty, so a recycled header is
        // always overwritten.
        binding.dateText.text = data.message?.messageTime?.let {
            val now = System.currentTimeMillis()
            val diff = now - it

            when {
                // Future or non-positive timestamps are labelled Today instead of being formatted.
                it > now || it <= 0 -> "Today"
                // Times are in milliseconds: a message 30 hours old gives diff 108,000,000, past
                // the 86,400,000 one-day limit but under 172,800,000, so it shows Yesterday;
                // within seven days it shows the weekday name, and older messages show the full
                // date.
                diff < (24 * 60 * 60 * 1000) -> "Today"
                diff < (2 * 24 * 60 * 60 * 1000) -> "Yesterday"
                diff < (7 * 24 * 60 * 60 * 1000) -> SimpleDateFormat(
                    "EEEE",
                    Locale.getDefault()
                ).format(Date(it))

                else -> SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Date(it))
            }
        }.orEmpty()
    }
}
