/*
 * Binds a shared image post sent by the current user into its row. It follows the same steps as
 * the 3D-object holder but reads imageData: time, optional avatar, description, creator header,
 * click listener and the first image.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import androidx.core.view.isVisible
import app.chat.handlers.AdapterActionRelay
import com.cyvira.chat.databinding.ChatItemSharePostImageMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.bindCreatorInfo
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.messages.SharePostClickListener

class MySharePostImageMsgViewHolder(val binding: ChatItemSharePostImageMeBinding) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        shouldShowAvatar: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {
        // A missing message or time leaves the time label empty.
        binding.timeText.text = data.message?.messageTime?.let { getChatTimeString(it) } ?: ""
        binding.imgSenderDp.isVisible = shouldShowAvatar
        if (shouldShowAvatar) {
            binding.imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)
        }

        val mediaBinding = binding.mediaBinding

        mediaBinding.textView.text = data.message?.contentData?.sharedContent?.postData?.imageData?.descText ?: ""

        // The header is bound only when creator info exists; otherwise it keeps what it showed
        // before.
        data.message?.contentData?.sharedContent?.creatorInfo?.let {
            mediaBinding.sharePostHeader.bindCreatorInfo(it)
        }

        // This uses the same listener type as the 3D-object row, but with 1 as the third argument
        // instead of 0.
        mediaBinding.rootLayout.setOnClickListener(SharePostClickListener(onPostClicked, data, 1))
        // The media layout's play-video badge is hidden on every bind, since this row shows a
        // still image.
        mediaBinding.imgPlayVideoIcon.isVisible = false
        // Only the first image's url is loaded. Unlike the 3D row, a missing url is passed as null
        // rather than as an empty string.
        mediaBinding.imgPostMedia.loadImageIntoView(data.message?.contentData?.sharedContent?.postData?.imageData?.images?.firstOrNull()?.url)
    }

    companion object {
        val viewType = 0
    }
}
