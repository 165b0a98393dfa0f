/*
 * Binds a chat row for a sticker that another user sent, showing the time, the sender avatar when
 * showSenderInfo is true, and the sticker image cropped to fill its view. No click handling is
 * attached, and none of the three relays is used.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.widget.ImageView
import androidx.core.view.isVisible
import com.cyvira.chat.databinding.ChatItemStickerOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.handlers.AdapterActionRelay

class OtherStickerMessageViewHolder(
    private val binding: ChatItemStickerOtherBinding
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        showSenderInfo: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {

        binding.timeTextView.text = data.message?.messageTime?.let { getChatTimeString(it) }

        // The avatar view is shown or hidden on every bind, so a recycled row does not keep the
        // previous setting.
        binding.imgSenderDp.isVisible = showSenderInfo
        if (showSenderInfo) {
            binding.imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)
        }

        binding.imgSticker.loadImageIntoView(
            url = data.message?.contentData?.sticker?.stickerData?.imgUrl,
            scaleType = ImageView.ScaleType.CENTER_CROP,
        )
    }
}
