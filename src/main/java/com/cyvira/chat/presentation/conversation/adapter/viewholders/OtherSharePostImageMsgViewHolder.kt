/*
 * Binds a message from another participant that shares an image post into its chat row. bind first
 * fills the time and, only when showSender is true, shows the sender's avatar and name. It then
 * fills the shared post's description, creator header and first image, and attaches a
 * SharePostClickListener that carries onPostClicked and this message. Each step reads its value
 * through a null-safe chain.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import app.chat.messages.SharePostClickListener
import android.view.View
import app.chat.handlers.AdapterActionRelay
import com.cyvira.chat.databinding.ChatItemSharePostImageOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.bindCreatorInfo
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView

class OtherSharePostImageMsgViewHolder(val binding: ChatItemSharePostImageOtherBinding) : ChatBaseViewHolder(binding.root){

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
            // A missing time gives an empty string, so a recycled row never keeps the previous
            // message's time.
            timeText.text = data.message?.messageTime?.let { getChatTimeString(it) } ?: ""
            imgSenderDp.visibility = if(showSender) View.VISIBLE else View.GONE
            // The avatar is loaded only when it is visible, so hidden rows make no image request.
            if(showSender){
                imgSenderDp.loadImageIntoView(data?.message?.messageSender?.photo, isCircular = true)
            }
            // The name is set even when hidden, and the next line decides whether it is shown.
            txtSenderName.text = data.message?.messageSender?.displayName
            txtSenderName.visibility = if(showSender) View.VISIBLE else View.GONE

            sharePostMedia.textView.text = data.message?.contentData?.sharedContent?.postData?.imageData?.descText ?: ""
            // The header is bound only when creatorInfo exists; otherwise it keeps what was bound
            // before.
            data.message?.contentData?.sharedContent?.creatorInfo?.let {
                sharePostMedia.sharePostHeader.bindCreatorInfo(it)
            }

            // A new listener is built on each bind so the click reports the message now shown; the
            // 8 differs from the 9 and 10 used by the link and text holders.
            sharePostMedia.root.setOnClickListener(SharePostClickListener(onPostClicked, data, 8))
            sharePostMedia.imgPlayVideoIcon.visibility = View.GONE
            // Only the first image is shown; an empty list or a missing field passes null to the
            // loader.
            sharePostMedia.imgPostMedia.loadImageIntoView(data.message?.contentData?.sharedContent?.postData?.imageData?.images?.firstOrNull()?.url)
        }
    }
}
