/*
 * Binds a chat message that shares a text-only post into its row: send time, optional sender
 * avatar, the post's text, the creator header and a click handler on the card. Nullable property
 * chains from data.message fall back to empty text when any link is missing.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import com.cyvira.chat.databinding.ChatItemSharePostTextMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.bindCreatorInfo
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.handlers.AdapterActionRelay
import app.chat.messages.SharePostClickListener

class MySharePostTextMsgViewHolder(val binding: ChatItemSharePostTextMeBinding) :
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

        // A missing message or time yields an empty string instead of a stale value.
        binding.timeTextView.text = message?.messageTime?.let { getChatTimeString(it) }.orEmpty()
        // The avatar view is collapsed when hidden and its image is requested only when visible.
        binding.imgSenderDp.visibility = if (showSenderAvatar) View.VISIBLE else View.GONE
        if (showSenderAvatar) {
            binding.imgSenderDp.loadImageIntoView(message?.messageSender?.photo, isCircular = true)
        }

        val sharePostTextMsgBinding = binding.postBinding
        // The text comes from postData.textData, the text variant of the shared post.
        sharePostTextMsgBinding.textView.text =
            message?.contentData?.sharedContent?.postData?.textData?.descText ?: ""

        val creatorInfo = message?.contentData?.sharedContent?.creatorInfo
        // A null creatorInfo leaves the header untouched.
        if (creatorInfo != null) {
            sharePostTextMsgBinding.sharePostHeader.bindCreatorInfo(creatorInfo)
        }

        // Taps go to onPostClicked with this message and the integer 3.
        sharePostTextMsgBinding.rootLayout.setOnClickListener(
            SharePostClickListener(
                onPostClicked,
                data,
                3
            )
        )
    }
}
