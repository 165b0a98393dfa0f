/*
 * Binds an incoming message that shares a post containing a 3D object. It shows the sender avatar
 * and name, the object's description, the creator header and the object's thumbnail, and it sends
 * a tap anywhere on the shared post to the post-click relay.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import androidx.core.view.isVisible
import app.chat.handlers.AdapterActionRelay
import app.chat.messages.SharePostClickListener
import com.cyvira.chat.databinding.ChatItemSharePost3dObjectOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.bindCreatorInfo
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView

class OtherSharePost3dObjectViewHolder(
    val binding: ChatItemSharePost3dObjectOtherBinding
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        showSenderInfo: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay,
    ) {
        // The formatted message time, or an empty string, is written into messageText.
        binding.messageText.text = data.message?.messageTime?.let { getChatTimeString(it) } ?: ""

        // The avatar and the name are both driven by showSenderInfo; the photo is loaded only when
        // it is shown.
        binding.imgSenderDp.isVisible = showSenderInfo
        if (showSenderInfo) {
            binding.imgSenderDp.loadImageIntoView(
                data.message?.messageSender?.photo,
                isCircular = true
            )
        }
        binding.txtSenderName.apply {
            text = data.message?.messageSender?.displayName
        }
        binding.txtSenderName.isVisible = showSenderInfo

        // A missing description shows as empty text.
        binding.mediaBinding.textView.text =
            data.message?.contentData?.sharedContent?.postData?.object3dData?.descText ?: ""

        // The creator header is bound only when creator info is present.
        data.message?.contentData?.sharedContent?.creatorInfo?.let {
            binding.mediaBinding.sharePostHeader.bindCreatorInfo(it)
        }

        // A click on the whole shared-post layout is passed to the listener together with
        // onPostClicked and the constant 8.
        binding.mediaBinding.rootLayout.setOnClickListener(
            SharePostClickListener(onPostClicked, data, 8)
        )

        // The play icon is always hidden for this post type.
        binding.mediaBinding.imgPlayVideoIcon.isVisible = false
        // Only the first 3D metadata entry's thumbnail is used; an empty string is passed when
        // none exists.
        binding.mediaBinding.imgPostMedia.loadImageIntoView(
            data.message?.contentData?.sharedContent?.postData?.object3dData?.object3dMetaData?.firstOrNull()?.data?.thumbNailPath ?: ""
        )
    }
}
