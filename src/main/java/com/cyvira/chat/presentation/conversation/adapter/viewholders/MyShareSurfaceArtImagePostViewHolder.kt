/*
 * Binds a chat row for a surface-art image post shared by the current user. It shows the time, an
 * optional sender photo, the description, a creator header and the first avatar's media image. The
 * card root relays clicks to onPostClicked through SharePostClickListener.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import com.cyvira.chat.databinding.ChatItemShareSurfaceArtPostMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.bindCreatorInfo
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.handlers.AdapterActionRelay
import app.chat.messages.SharePostClickListener

class MyShareSurfaceArtImagePostViewHolder(
    private val binding: ChatItemShareSurfaceArtPostMeBinding,
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        isDisplayLogo: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ): Unit = with(binding) {
        // Empty string when the message or its time is null.
        messageTime.text = data.message?.messageTime?.let { getChatTimeString(it) } ?: ""
        imgSenderDp.visibility = if (isDisplayLogo) View.VISIBLE else View.GONE

        if (isDisplayLogo) {
            imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)
        }

        surfaceArtImage.apply {
            textView.text = data.message?.contentData?.sharedContent?.postData?.surfaceArtImageData?.descText ?: ""
            // The creator header is bound only when creatorInfo is present; otherwise
            // bindCreatorInfo is not called for this row.
            data.message?.contentData?.sharedContent?.creatorInfo?.let { sharePostHeader.bindCreatorInfo(it) }

            root.setOnClickListener(SharePostClickListener(onPostClicked, data, 7))
            // Reads only the first entry of avatars; an empty or absent list gives a null URL.
            imgPostMedia.loadImageIntoView(data.message?.contentData?.sharedContent?.postData?.surfaceArtImageData?.avatars?.firstOrNull()?.mediaUrl)
        }
    }

    companion object {
        const val viewType = 0
    }
}
