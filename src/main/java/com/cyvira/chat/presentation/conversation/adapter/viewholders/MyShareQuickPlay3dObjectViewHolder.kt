/*
 * Binds a chat row for a shared quick-play 3D object post sent by the current user. It fills the
 * time, an optional sender photo and a post card taken from the first 3D object metadata entry.
 * Two click routes are set on each bind. The whole card relays to onPostClicked through
 * SharePostClickListener, and the inner button goes to a MultiClickListener built with this holder
 * and the message.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import app.clicklisteners.MultiClickListener
import com.cyvira.chat.databinding.ChatItemQuickplayPost3dObjectMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.handlers.AdapterActionRelay
import app.chat.messages.SharePostClickListener

class MyShareQuickPlay3dObjectViewHolder(
    val binding: ChatItemQuickplayPost3dObjectMeBinding,
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        isDisplayLogo: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ): Unit = with(binding) {
        // Falls back to an empty string when the message or its time is null, so a reused row is
        // always overwritten rather than keeping an earlier time.
        messageTime.text = data.message?.messageTime?.let { getChatTimeString(it) } ?: ""
        imgSenderDp.visibility = if (isDisplayLogo) View.VISIBLE else View.GONE

        if (isDisplayLogo) {
            imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)
        }

        postContent.apply {
            root.setOnClickListener(SharePostClickListener(onPostClicked, data, 5))
            button.setOnClickListener(MultiClickListener(5, data, this@MyShareQuickPlay3dObjectViewHolder))

            // Only the first object3dMetaData entry is read, here and in the next three lines; an
            // empty or missing list makes each of these lookups resolve to null.
            imageViewQuickPLayAsset.loadImageIntoView(data.message?.contentData?.sharedContent?.postData?.quickPlayObject3dData?.object3dMetaData?.firstOrNull()?.data?.thumbNailPath)
            imageViewUserAvatar.loadImageIntoView(data.message?.contentData?.sharedContent?.postData?.quickPlayObject3dData?.object3dMetaData?.firstOrNull()?.creatorImageUrl)
            textView1.text = data.message?.contentData?.sharedContent?.postData?.quickPlayObject3dData?.object3dMetaData?.firstOrNull()?.creatorUserName
            textView2.text = data.message?.contentData?.sharedContent?.postData?.quickPlayObject3dData?.object3dMetaData?.firstOrNull()?.label
        }
    }
    companion object {
        const val viewType = 0
    }
}
