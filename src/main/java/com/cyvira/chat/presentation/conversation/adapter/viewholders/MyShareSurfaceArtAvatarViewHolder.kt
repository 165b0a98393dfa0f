/*
 * Binds a chat row for a surface-art avatar shared by the current user, showing the time, an
 * optional sender photo and the shared avatar image. Unlike the post-based rows, the image URL
 * comes from sharedContent.avatar rather than postData. The card's only click handler is a
 * MultiClickListener given this holder and the message.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import app.clicklisteners.MultiClickListener
import com.cyvira.chat.databinding.ChatItemShareSurfaceArtAvatarMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.handlers.AdapterActionRelay

class MyShareSurfaceArtAvatarViewHolder(
    val activityContext: ChatMessagingActivity,
    val binding: ChatItemShareSurfaceArtAvatarMeBinding,
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        isDisplayLogo: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ): Unit = with(binding) {
        messageTime.text = data.message?.messageTime?.let { getChatTimeString(it) } ?: ""
        // Visibility is reset on every bind because the holder may be reused for a row with a
        // different isDisplayLogo.
        imgSenderDp.visibility = if (isDisplayLogo) View.VISIBLE else View.GONE

        if (isDisplayLogo) {
            imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)
        }

        surfaceArtAvatar.apply {
            root.setOnClickListener(MultiClickListener(6, this@MyShareSurfaceArtAvatarViewHolder, data))
            imgPostMedia.loadImageIntoView(data.message?.contentData?.sharedContent?.avatar?.surfaceArtAvatarUrl)
        }
    }
    companion object {
        const val viewType = 0
    }
}
