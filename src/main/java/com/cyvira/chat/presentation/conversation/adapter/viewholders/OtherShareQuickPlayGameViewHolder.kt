/*
 * Fills a chat item layout with a message that shares a quick-play game. After the time and the
 * sender photo, bind sets the game description, falling back to empty text. It then loads the url
 * of the first entry in images as the game picture. The card root and an inner linear layout each
 * get their own click listener.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import app.chat.handlers.AdapterActionRelay
import app.chat.messages.ChatItemClickListener
import app.chat.messages.SharePostClickListener
import com.cyvira.chat.databinding.ChatItemQuickplayPostShareGameOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView

class OtherShareQuickPlayGameViewHolder(
    val binding: ChatItemQuickplayPostShareGameOtherBinding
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

            txtMessageTime.text =
                data.message?.messageTime?.let { getChatTimeString(it) } ?: ""

            // The photo is loaded only when showSender makes it visible.
            imgSenderDp.visibility = if (showSender) View.VISIBLE else View.GONE
            if (showSender)
                imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)

            quickPlayGame.run {
                textView.text = data.message?.contentData?.sharedContent?.postData?.quickPlayShareGameData?.descText ?: ""
                rootLayout.setOnClickListener(SharePostClickListener(onPostClicked, data, 14))
                // Unlike the root listener, this one is built from a fixed code alone, without the
                // message or any relay.
                linearLayout.setOnClickListener(ChatItemClickListener(1))
                imageViewQuickPLayGame.loadImageIntoView(
                    data.message?.contentData?.sharedContent?.postData?.quickPlayShareGameData?.images?.firstOrNull()?.url
                )
            }
        }
    }

}
