/*
 * Fills a chat item layout with a message that shares a video post. The adapter calls bind with
 * the message, a showSender flag and three action relays. Only onPostClicked is used here, and it
 * is handed to the click listener on the shared post's root. The sender photo and name appear only
 * when showSender is true. The time, description, creator header and thumbnail all come from
 * optional fields of data.message.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import app.chat.handlers.AdapterActionRelay
import app.chat.messages.SharePostClickListener
import com.cyvira.chat.databinding.ChatItemSharePostVideoOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.bindCreatorInfo
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView

class OtherSharePostVideoMsgViewHolder(
    val binding: ChatItemSharePostVideoOtherBinding
) : ChatBaseViewHolder(binding.root) {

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
        binding.run {

            // Falls back to empty text when the message or its time is null, so text from an
            // earlier bind is always replaced.
            txtMessageTime.text =
                data.message?.messageTime?.let { getChatTimeString(it) } ?: ""

            // Visibility is set for both outcomes of showSender, and the photo is loaded only when
            // it will be shown.
            imgSenderDp.visibility = if (showSender) View.VISIBLE else View.GONE
            if (showSender)
                imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)

            txtSenderName.run {
                text = data.message?.messageSender?.displayName
                visibility = if (showSender) View.VISIBLE else View.GONE
            }

            sharePostMedia.run {
                // Uses empty text when any link from message down to descText is null.
                val desc = data.message?.contentData?.sharedContent?.postData?.videoData?.descText ?: ""
                textView.text = desc

                // When creatorInfo is null, the header is not rebound.
                data.message?.contentData?.sharedContent?.creatorInfo?.let {
                    sharePostHeader.bindCreatorInfo(it)
                }

                rootLayout.setOnClickListener(SharePostClickListener(onPostClicked, data, 12))

                //Play icon
                imgPlayVideoIcon.visibility = View.VISIBLE

                //Thumbnail

                imgPostMedia.loadImageIntoView(
                    data.message?.contentData?.sharedContent?.postData?.videoData?.videos?.firstOrNull()?.thumbnail
                )
            }
        }
    }

}
