/*
 * Binds a chat message that shares a video post into its row: send time, optional sender avatar,
 * the post's description, the creator header, a play icon and the thumbnail of the first video.
 * Nullable property chains from data.message fall back to empty text or a null image source when
 * any link is missing. Taps on the card are forwarded to onPostClicked through
 * SharePostClickListener.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import com.cyvira.chat.databinding.ChatItemSharePostVideoMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.bindCreatorInfo
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.handlers.AdapterActionRelay
import app.chat.messages.SharePostClickListener

class MySharePostVideoMsgViewHolder(val binding: ChatItemSharePostVideoMeBinding) :
    ChatBaseViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

    override fun bind(
        data: ChatMessage,
        showSenderAvatar: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {
        val message = data.message

        // A missing message or time produces an empty string.
        binding.timeTextView.text = message?.messageTime?.let { getChatTimeString(it) }.orEmpty()
        // The avatar is collapsed when hidden, and its image is loaded only when shown.
        binding.imgSenderDp.visibility = if (showSenderAvatar) View.VISIBLE else View.GONE
        if (showSenderAvatar) {
            binding.imgSenderDp.loadImageIntoView(message?.messageSender?.photo, isCircular = true)
        }

        val sharePostVideoMsgBinding = binding.postBinding
        // The description is read from postData.videoData.
        sharePostVideoMsgBinding.textView.text =
            message?.contentData?.sharedContent?.postData?.videoData?.descText ?: ""

        val creatorInfo = message?.contentData?.sharedContent?.creatorInfo
        if (creatorInfo != null) {
            sharePostVideoMsgBinding.sharePostHeader.bindCreatorInfo(creatorInfo)
        }

        // The listener receives this message and the integer 4.
        sharePostVideoMsgBinding.rootLayout.setOnClickListener(
            SharePostClickListener(
                onPostClicked,
                data,
                4
            )
        )

        // The play icon is made visible on every bind, whether or not a thumbnail is available.
        sharePostVideoMsgBinding.imgPlayVideoIcon.visibility = View.VISIBLE

        // Only the first video's thumbnail is used; an empty or null videos list gives a null
        // image source via firstOrNull.
        sharePostVideoMsgBinding.imgPostMedia.loadImageIntoView(
            message?.contentData?.sharedContent?.postData?.videoData?.videos?.firstOrNull()?.thumbnail
        )
    }
}
