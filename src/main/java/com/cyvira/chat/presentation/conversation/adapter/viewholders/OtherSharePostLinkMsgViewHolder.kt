/*
 * Binds a message from another participant that shares a post with a link into its chat row. bind
 * sets the time, avatar and name in the same way as the image holder, with the avatar and name
 * shown only when showSender is true. It then fills the post text, creator header and a link
 * preview built from the linkData thumbnail, description and URL. The whole preview area is wired
 * to onPostClicked through a SharePostClickListener.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import app.chat.messages.SharePostClickListener
import android.view.View
import app.chat.handlers.AdapterActionRelay
import com.cyvira.chat.databinding.ChatItemSharePostLinkOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.bindCreatorInfo
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.getDomainFromUrl
import com.cyvira.common.utils.imageutils.loadImageIntoView

class OtherSharePostLinkMsgViewHolder(val binding: ChatItemSharePostLinkOtherBinding) : ChatBaseViewHolder(binding.root){

    companion object {
        const val viewType = 0
    }

    override fun bind(
        data: ChatMessage,
        showSender: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {
        with(binding) {
            // With no time, the text is cleared rather than formatted.
            timeText.text = data.message?.messageTime?.let { getChatTimeString(it) } ?: ""
            imgSenderDp.visibility = if(showSender) View.VISIBLE else View.GONE
            if(showSender){
                imgSenderDp.loadImageIntoView(data?.message?.messageSender?.photo, isCircular = true)
            }
            txtSenderName.text = data.message?.messageSender?.displayName
            txtSenderName.visibility = if(showSender) View.VISIBLE else View.GONE

            // A missing description becomes an empty string, so no earlier text stays on a reused
            // row.
            sharePostLink.textView1.text =
                data.message?.contentData?.sharedContent?.postData?.postTextWithLinkData?.descText ?: ""

            data.message?.contentData?.sharedContent?.creatorInfo?.let {
                sharePostLink.sharePostHeader.bindCreatorInfo(it)
            }

            // The listener goes on rootLayout, so a tap anywhere in the preview reports this
            // message; the 9 differs from the 8 and 10 used by the other share holders.
            sharePostLink.rootLayout.setOnClickListener(SharePostClickListener(onPostClicked, data, 9))
            // A null thumbnail is still passed to the loader, which then receives no URL.
            val thumbnail = data.message?.contentData?.sharedContent?.postData?.postTextWithLinkData?.linkData?.linkThumbnail
            sharePostLink.imgPostLinkPreview.loadImageIntoView(thumbnail)
            // Unlike the other fields, a missing link description has no empty-string default.
            sharePostLink.textView3.text = data.message?.contentData?.sharedContent?.postData?.postTextWithLinkData?.linkData?.linkDesc
            // Only the domain taken from linkUrl is shown, through getDomainFromUrl, and a missing
            // URL gives an empty string.
            sharePostLink.textView2.text = data.message?.contentData?.sharedContent?.postData?.postTextWithLinkData?.linkData?.linkUrl?.let { getDomainFromUrl(it) } ?: ""
        }
    }
}
