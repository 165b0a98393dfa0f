/*
 * Binds a chat row for a surface-art image post that another user shared, showing its time, an
 * optional sender avatar and name, the post description, a creator header and the first avatar
 * image. bind reads each value from the nested message fields and uses empty text where a field is
 * null. One click listener on the whole shared-post card sends taps to onPostClicked.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import app.chat.messages.SharePostClickListener
import androidx.core.view.isVisible
import com.cyvira.chat.databinding.ChatItemShareSurfaceArtPostOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.bindCreatorInfo
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.handlers.AdapterActionRelay

class OtherShareSurfaceArtImagePostViewHolder(
    private val binding: ChatItemShareSurfaceArtPostOtherBinding
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        showSenderInfo: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {

        // A null message time gives an empty string, so no text is left over from a recycled row.
        binding.timeTextView.text = data.message?.messageTime?.let { getChatTimeString(it) } ?: ""

        binding.imgSenderDp.isVisible = showSenderInfo
        if (showSenderInfo) {
            // The avatar is loaded only when it is shown; a hidden view keeps its old image but is
            // gone from the layout.
            binding.imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)
        }
        binding.txtSenderName.text = data.message?.messageSender?.displayName
        binding.txtSenderName.isVisible = showSenderInfo

        binding.sharePostItem.textView.text = data.message?.contentData?.sharedContent?.postData?.surfaceArtImageData?.descText ?: ""

        // Set the creator info if available
        data.message?.contentData?.sharedContent?.creatorInfo?.let { binding.sharePostItem.sharePostHeader.bindCreatorInfo(it) }

        binding.sharePostItem.root.setOnClickListener(SharePostClickListener(onPostClicked, data, 11))

        // Only the first entry of avatars is shown; an empty or null list passes a null URL.
        binding.sharePostItem.imgPostMedia.loadImageIntoView(
            data.message?.contentData?.sharedContent?.postData?.surfaceArtImageData?.avatars?.firstOrNull()?.mediaUrl
        )
    }

    companion object {
        const val viewType = 0
    }
}
