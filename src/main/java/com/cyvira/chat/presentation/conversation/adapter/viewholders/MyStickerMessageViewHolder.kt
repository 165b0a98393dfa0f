/*
 * Binds one outgoing sticker message into its row: the sent time, the sender avatar when
 * showSenderDp is true, and the sticker image, loaded from the sticker data's image URL with
 * centre cropping. No click handling is attached, and the relay arguments go unused.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.widget.ImageView
import androidx.core.view.isVisible
import app.chat.handlers.AdapterActionRelay
import com.cyvira.chat.databinding.ChatItemStickerMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView

class MyStickerMessageViewHolder(
    private val binding: ChatItemStickerMeBinding,
) : ChatBaseViewHolder(binding.root) {
    override fun bind(
        data: ChatMessage,
        showSenderDp: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay,
    ) {
        with(binding) {

            // When the message has no time, the text becomes null, which clears any value left on
            // a recycled row.
            tvTextSentTimeMe.text = data?.message?.messageTime?.let { getChatTimeString(it) }

            // Visibility is set on every bind so a recycled row does not keep an earlier avatar
            // state.
            imgSenderDp.isVisible = showSenderDp
            if (showSenderDp) {
                imgSenderDp.loadImageIntoView(
                    data?.message?.messageSender?.photo,
                    isCircular = true,
                )
            }
            imgSticker.loadImageIntoView(
                data?.message?.contentData?.sticker?.stickerData?.imgUrl,
                scaleType = ImageView.ScaleType.CENTER_CROP,
            )
        }
    }

}
