/*
 * Binds a message from another participant that shares a text-only post into its chat row. bind
 * sets the time and, only when showSender is true, the sender's avatar and name. It then fills the
 * post text, attaches a SharePostClickListener that carries onPostClicked and the message, and
 * binds the creator header. No media view is touched.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import app.chat.messages.SharePostClickListener
import android.view.View
import app.chat.handlers.AdapterActionRelay
import com.cyvira.chat.databinding.ChatItemSharePostTextOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.bindCreatorInfo
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView

class OtherSharePostTextMsgViewHolder(val binding: ChatItemSharePostTextOtherBinding) : ChatBaseViewHolder(binding.root){

    companion object {
        const val viewType = 0
    }

    override fun bind(
        data: ChatMessage,
        showSender: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {
        with(binding) {
            // A null time gives an empty string, so a recycled row is cleared.
            timeText.text = data.message?.messageTime?.let { getChatTimeString(it) } ?: ""
            imgSenderDp.visibility = if(showSender) View.VISIBLE else View.GONE
            if(showSender){
                // The avatar is loaded as a circle, and only when the sender is shown.
                imgSenderDp.loadImageIntoView(data?.message?.messageSender?.photo, isCircular = true)
            }
            txtSenderName.text = data.message?.messageSender?.displayName
            txtSenderName.visibility = if(showSender) View.VISIBLE else View.GONE

            // A missing text body falls back to an empty string.
            sharePostText.textView.text =
                data.message?.contentData?.sharedContent?.postData?.textData?.descText ?: ""

            // The listener is set again on every bind so it matches the current message; the 10
            // differs from the 8 and 9 used by the image and link holders.
            sharePostText.root.setOnClickListener(SharePostClickListener(onPostClicked, data, 10))

            // The header is bound only when creatorInfo is present; otherwise it keeps what was
            // bound before.
            data.message?.contentData?.sharedContent?.creatorInfo?.let {
                sharePostText.sharePostHeader.bindCreatorInfo(it)
            }
        }
    }
}
