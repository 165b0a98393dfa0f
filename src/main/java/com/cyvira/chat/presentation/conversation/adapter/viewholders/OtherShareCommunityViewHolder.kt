/*
 * Binds an incoming shared-community message: sender avatar, time, the community's title, icon and
 * formatted member count, plus one action button. The button's label depends on whether the
 * community is marked as not joined, and its click listener receives both the join and open relays
 * so either action can be reached from the same button.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import androidx.core.view.isVisible
import app.chat.handlers.AdapterActionRelay
import app.chat.messages.ShareCommunityClickListener
import com.cyvira.chat.databinding.ChatItemShareCommunityOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView

class OtherShareCommunityViewHolder(
    val binding: ChatItemShareCommunityOtherBinding
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        showSenderInfo: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay,
    ) {
        // A missing time becomes an empty string.
        binding.timeText.text = data.message?.messageTime?.let { getChatTimeString(it) } ?: ""

        // The avatar is loaded only when sender info is shown.
        binding.imgSenderDp.isVisible = showSenderInfo
        if (showSenderInfo) {
            binding.imgSenderDp.loadImageIntoView(
                data.message?.messageSender?.photo, isCircular = true
            )
        }

        binding.communityBinding.textView1.text = data.message?.contentData?.sharedContent?.communityTitle

        // The same drawable resource is used for both the placeholder and the error image.
        binding.communityBinding.imageViewCommunityBanner.loadImageIntoView(
            data.message?.contentData?.sharedContent?.communityIcon,
            placeholder = 2131231285,
            error = 2131231285,
        )

        // The member count is converted to Int and passed through formatCount before being placed
        // into the string resource as its format argument.
        binding.communityBinding.textView2.context.getString(
            2132017313,
            data.message?.contentData?.sharedContent?.communityMembersCount?.let { formatCount(it.toInt()) }
        ).let { text ->
            binding.communityBinding.textView2.text = text
        }
        binding.communityBinding.button.apply {
            // Only an explicit false picks the first label; true or a missing flag picks the
            // second.
            val buttonText: String = if (data.message?.contentData?.sharedContent?.isCommunityJoined == false) {
                context.getString(2132017508)
            } else {
                context.getString(2132017785)
            }
            this.text = buttonText

            // The listener is built with the message, both relays and the constant 1.
            this.setOnClickListener(
                ShareCommunityClickListener(
                    data,
                    onJoinCommunityClicked,
                    onOpenCommunityClicked,
                    1
                )
            )
        }
    }
}
