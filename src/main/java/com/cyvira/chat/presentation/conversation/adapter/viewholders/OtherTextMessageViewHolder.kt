/*
 * Fills the row for a text message sent by someone else, reading sender, time and text from the
 * nested message, where any level may be null. When showSender is false, the sender name and
 * avatar are hidden and no avatar is loaded.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import androidx.core.view.isVisible
import com.cyvira.chat.databinding.ChatItemTextOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.handlers.AdapterActionRelay

class OtherTextMessageViewHolder(
    val binding: ChatItemTextOtherBinding
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        showSender: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {
        val message = data.message

        binding.txtSenderName.text = message?.messageSender?.displayName
        binding.imgSenderDp.isVisible = showSender

        // The avatar is fetched only when it will be shown, so hidden rows start no image load.
        if (showSender) {
            binding.imgSenderDp.loadImageIntoView(
                url = message?.messageSender?.photo,
                isCircular = true
            )
        }

        // A null message or time sets the text to null, which shows the time as empty.
        binding.txtTime.text = message
            ?.messageTime
            ?.let { timeLong ->
                getChatTimeString(timeLong)
            }

        binding.txtSenderName.isVisible = showSender

        binding.txtMessage.text = message?.contentData?.text?.message
    }
}
