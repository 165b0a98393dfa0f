/*
 * Binds one outgoing plain-text message into its row by setting the sent time, the sender avatar
 * when showSenderDp is true, and the message body. The relay arguments are not used.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import androidx.core.view.isVisible
import app.chat.handlers.AdapterActionRelay
import com.cyvira.chat.databinding.ChatItemTextMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView

class MyTextMessageViewHolder(
    private val binding: ChatItemTextMeBinding,
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        showSenderDp: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay,

        ) {
        with(binding) {
            tvTextSentTimeMe.text = data?.message?.messageTime?.let { getChatTimeString(it) }
            // Visibility is reset on every bind because rows are recycled.
            imgSenderDp.isVisible = showSenderDp
            if (showSenderDp) {
                imgSenderDp.loadImageIntoView(
                    data?.message?.messageSender?.photo,
                    isCircular = true,
                )
            }
            // The body is assigned even when null, which clears text left by an earlier message on
            // a recycled row.
            etMeMessage.text = data?.message?.contentData?.text?.message
        }
    }
}
