/*
 * Binds a chat message that shares a post with a link preview into its row layout: send time,
 * optional sender avatar, the post's description, the creator header, the link thumbnail, the link
 * description and the link's domain. Every value is read through a chain of nullable properties
 * starting at data.message, so a missing piece produces empty text or a null image source rather
 * than an exception. A tap anywhere on the shared-post card is routed to onPostClicked through
 * SharePostClickListener.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import com.cyvira.chat.databinding.ChatItemSharePostLinkMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.bindCreatorInfo
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.getDomainFromUrl
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.handlers.AdapterActionRelay
import app.chat.messages.SharePostClickListener

class MySharePostLinkMsgViewHolder(val binding: ChatItemSharePostLinkMeBinding) :
    ChatBaseViewHolder(binding.getRoot()) {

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

        // orEmpty turns a missing message or time into an empty string, so the row never shows
        // text left over from a previous bind.
        binding.timeTextView.text = message?.messageTime?.let { getChatTimeString(it) }.orEmpty()
        // The avatar is collapsed with GONE when not shown, and the image is only loaded when it
        // is visible.
        binding.imgSenderDp.visibility = if (showSenderAvatar) View.VISIBLE else View.GONE
        if (showSenderAvatar) {
            binding.imgSenderDp.loadImageIntoView(message?.messageSender?.photo, isCircular = true)
        }

        val sharePostLinkMsgBinding = binding.postBinding
        sharePostLinkMsgBinding.textView1.text =
            message?.contentData?.sharedContent?.postData?.postTextWithLinkData?.descText ?: ""

        val creatorInfo = message?.contentData?.sharedContent?.creatorInfo
        // When creatorInfo is null the header is left as it is rather than cleared.
        if (creatorInfo != null) {
            sharePostLinkMsgBinding.sharePostHeader.bindCreatorInfo(creatorInfo)
        }

        // The listener carries this message and the integer 2; the text and video share holders
        // pass 3 and 4 in the same position.
        sharePostLinkMsgBinding.rootLayout.setOnClickListener(
            SharePostClickListener(
                onPostClicked,
                data,
                2
            )
        )

        sharePostLinkMsgBinding.imgPostLinkPreview.loadImageIntoView(
            message?.contentData?.sharedContent?.postData?.postTextWithLinkData?.linkData?.linkThumbnail

        )
        // linkDesc is assigned with no fallback, so a null description goes straight to the view.
        sharePostLinkMsgBinding.textView3.text =
            message?.contentData?.sharedContent?.postData?.postTextWithLinkData?.linkData?.linkDesc

        // Only the domain extracted by getDomainFromUrl is shown, not the full URL; a null URL
        // gives an empty string.
        sharePostLinkMsgBinding.textView2.text =
            message?.contentData?.sharedContent?.postData?.postTextWithLinkData?.linkData?.linkUrl
                ?.let { getDomainFromUrl(it) } ?: ""
    }
}
