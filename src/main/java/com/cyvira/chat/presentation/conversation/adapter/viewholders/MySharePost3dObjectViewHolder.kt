/*
 * Binds a shared 3D-object post sent by the current user into its row. It sets a time string, an
 * optional avatar, the post's description and the creator header, then loads a thumbnail taken
 * from the first 3D metadata entry. A click anywhere on the media card's root layout goes to a
 * SharePostClickListener built from the post relay and this message.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import androidx.core.view.isVisible
import app.chat.handlers.AdapterActionRelay
import com.cyvira.chat.databinding.ChatItemSharePost3dObjectMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.bindCreatorInfo
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.messages.SharePostClickListener

class MySharePost3dObjectViewHolder(val binding: ChatItemSharePost3dObjectMeBinding) :
    ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        shouldShowAvatar: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {
        // The formatted send time is written into messageText, and a missing time leaves it empty.
        binding.messageText.text = data.message?.messageTime?.let { getChatTimeString(it) } ?: ""

        binding.imgSenderDp.isVisible = shouldShowAvatar
        if (shouldShowAvatar) {
            binding.imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)
        }

        val mediaBinding = binding.mediaBinding

        mediaBinding.textView.text = data.message?.contentData?.sharedContent?.postData?.object3dData?.descText ?: ""

        // bindCreatorInfo runs only when creator info is present; otherwise the header is left as
        // it was.
        data.message?.contentData?.sharedContent?.creatorInfo?.let {
            mediaBinding.sharePostHeader.bindCreatorInfo(it)
        }

        mediaBinding.rootLayout.setOnClickListener(SharePostClickListener(onPostClicked, data, 0))

        // The 3D badge is switched on every time this holder binds.
        mediaBinding.image3dIcon.isVisible = true
        // Only the first metadata entry's thumbnail is used. An empty list or a missing path sends
        // an empty string to the loader.
        mediaBinding.imgPostMedia.loadImageIntoView(data.message?.contentData?.sharedContent?.postData?.object3dData?.object3dMetaData?.firstOrNull()?.data?.thumbNailPath ?: "")
    }

    companion object {
        const val viewType = 0
    }
}
