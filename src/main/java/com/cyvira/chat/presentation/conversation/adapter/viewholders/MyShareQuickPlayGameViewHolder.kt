/*
 * Binds a chat row for a shared quick-play game post sent by the current user. It fills the time,
 * an optional sender photo, the description text and the first game image. The card root relays to
 * onPostClicked through SharePostClickListener, while the inner linearLayout gets its own
 * ChatItemClickListener.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.view.View
import com.cyvira.chat.databinding.ChatItemQuickplayPostShareGameMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.handlers.AdapterActionRelay
import app.chat.messages.ChatItemClickListener
import app.chat.messages.SharePostClickListener

class MyShareQuickPlayGameViewHolder(
    private val binding: ChatItemQuickplayPostShareGameMeBinding,
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        isDisplayLogo: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ): Unit = with(binding) {
        messageTime.text = data.message?.messageTime?.let { getChatTimeString(it) } ?: ""
        // GONE also frees the photo's layout space, and the photo is loaded only when it is shown.
        imgSenderDp.visibility = if (isDisplayLogo) View.VISIBLE else View.GONE

        if (isDisplayLogo) {
            imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)
        }

        shareQuickplayGame.apply {
            textView.text = data.message?.contentData?.sharedContent?.postData?.quickPlayShareGameData?.descText ?: ""

            root.setOnClickListener(SharePostClickListener(onPostClicked, data, 6))
            linearLayout.setOnClickListener(ChatItemClickListener(0))

            // Uses only the first entry in images; an empty or absent list yields a null URL.
            imageViewQuickPLayGame.loadImageIntoView(data.message?.contentData?.sharedContent?.postData?.quickPlayShareGameData?.images?.firstOrNull()?.url)
        }
    }
    companion object {
        const val viewType = 0
    }
}
