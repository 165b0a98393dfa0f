/*
 * Fills a chat item layout with a message that shares a quick-play 3D object. bind sets the time
 * and the sender photo, then wires two listeners on the object card. It also fills the card's
 * thumbnail, creator avatar, creator name and label. All four card values are read from the first
 * entry of object3dMetaData, so later entries are ignored and missing data yields null. Of the
 * three relays passed in, only onPostClicked is used.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import app.chat.handlers.AdapterActionRelay
import app.chat.messages.SharePostClickListener
import app.clicklisteners.MultiClickListener
import com.cyvira.chat.databinding.ChatItemQuickplayPost3dObjectOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView

class OtherShareQuickPlay3dObjectViewHolder(
    val binding: ChatItemQuickplayPost3dObjectOtherBinding
) : ChatBaseViewHolder(binding.root) {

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
        binding.run {

            // Falls back to empty text when the message or its time is null.
            txtMessageTime.text =
                data.message?.messageTime?.let { getChatTimeString(it) } ?: ""

            // Here only the sender photo follows showSender, and it is loaded only when visible.
            imgSenderDp.visibility = if (showSender) View.VISIBLE else View.GONE
            if (showSender)
                imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)

            quickPlay3dObject.run {

                root.setOnClickListener(SharePostClickListener(onPostClicked, data, 13))
                // this@OtherShareQuickPlay3dObjectViewHolder names the holder, since a plain this
                // inside run would refer to quickPlay3dObject.
                button.setOnClickListener(MultiClickListener(8, data, this@OtherShareQuickPlay3dObjectViewHolder))

                imageViewQuickPLayAsset.loadImageIntoView(
                    data.message?.contentData?.sharedContent?.postData?.quickPlayObject3dData?.object3dMetaData?.firstOrNull()?.data?.thumbNailPath
                )

                imageViewUserAvatar.loadImageIntoView(
                    data.message?.contentData?.sharedContent?.postData?.quickPlayObject3dData?.object3dMetaData?.firstOrNull()?.creatorImageUrl
                )
                // The text becomes null when any link in the chain is missing or object3dMetaData
                // is empty.
                textView1.text=data.message?.contentData?.sharedContent?.postData?.quickPlayObject3dData?.object3dMetaData?.firstOrNull()?.creatorUserName
                textView2.text=data.message?.contentData?.sharedContent?.postData?.quickPlayObject3dData?.object3dMetaData?.firstOrNull()?.label
            }
        }
    }

}
