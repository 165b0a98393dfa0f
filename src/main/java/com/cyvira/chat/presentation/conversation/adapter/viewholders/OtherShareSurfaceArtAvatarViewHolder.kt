/*
 * Fills a chat item layout with a message that shares a surface art avatar. bind sets the time,
 * and showSender decides whether both the sender photo and name are shown or hidden. It then loads
 * the avatar image from sharedContent. A click on the card goes to one MultiClickListener that
 * receives this holder and the message. None of the three relays passed to bind is used.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import app.chat.handlers.AdapterActionRelay
import app.clicklisteners.MultiClickListener
import com.cyvira.chat.databinding.ChatItemShareSurfaceArtAvatarOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView

class OtherShareSurfaceArtAvatarViewHolder(
    val activityContext: ChatMessagingActivity,
    val binding: ChatItemShareSurfaceArtAvatarOtherBinding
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

            // Shows empty text when the message or its time is null.
            txtMessageTime.text =
                data.message?.messageTime?.let { getChatTimeString(it) } ?: ""

            imgSenderDp.visibility = if (showSender) View.VISIBLE else View.GONE
            if (showSender)
                // The photo is loaded only when showSender makes it visible.
                imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)

            txtSenderName.run {
                text = data.message?.messageSender?.displayName
                visibility = if (showSender) View.VISIBLE else View.GONE
            }


            sharePostSurfaceArtAvatar.run {
                // The qualified this is the holder, not sharePostSurfaceArtAvatar, which a plain
                // this would mean inside run.
                rootLayout.setOnClickListener(MultiClickListener(9, this@OtherShareSurfaceArtAvatarViewHolder, data))
                imgPostMedia.loadImageIntoView(data.message?.contentData?.sharedContent?.avatar?.surfaceArtAvatarUrl)
            }
        }
    }

}
