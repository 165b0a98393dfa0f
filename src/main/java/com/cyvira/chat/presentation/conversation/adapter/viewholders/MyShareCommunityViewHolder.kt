/*
 * Binds a community-share chat message sent by the current user into its row. It sets the send
 * time and an optional avatar, then fills the embedded community card with the title, icon and
 * member count. The card's button gets a label and a single click listener. Every value is read
 * from the message's shared content through null-safe chains, so a missing field gives empty or
 * null text instead of an exception.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import androidx.core.view.isVisible
import app.chat.handlers.AdapterActionRelay
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ChatItemShareCommunityMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.messages.ShareCommunityClickListener

class MyShareCommunityViewHolder(val binding: ChatItemShareCommunityMeBinding) :
    ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        shouldShowAvatar: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {
        // A missing message or time gives an empty label rather than a formatted time.
        binding.timeText.text = data.message?.messageTime?.let { getChatTimeString(it) } ?: ""
        binding.imgSenderDp.isVisible = shouldShowAvatar
        // Visibility is set on every bind because view holders are reused. The avatar is loaded
        // only when it will be shown, so hidden rows skip the load.
        if (shouldShowAvatar) {
            binding.imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)
        }

        val communityBinding = binding.communityBinding

        communityBinding.textView1.text = data.message?.contentData?.sharedContent?.communityTitle
        communityBinding.imageViewCommunityBanner.loadImageIntoView(
            data.message?.contentData?.sharedContent?.communityIcon,
            placeholder = R.drawable.ic_community_placeholder,
            error = R.drawable.ic_community_placeholder,
            cornerRadiusRes = R.dimen.community_banner_corner_radius,
        )
        // When the member count is absent, the format argument is null. What appears then depends
        // on how the members_0 string uses its placeholder.
        communityBinding.textView2.text = communityBinding.textView2.context.getString(
            R.string.members_0,
            data.message?.contentData?.sharedContent?.communityMembersCount?.let { formatCount(it.toInt()) },
        )

        val btn = communityBinding.button
        // Only an explicit false shows Join. True, or a missing flag, shows Open; for example,
        // isCommunityJoined = null gives Open.
        if (data.message?.contentData?.sharedContent?.isCommunityJoined == false) {
            btn.text = btn.context.getString(R.string.join)
        } else {
            btn.text = btn.context.getString(R.string.open)
        }

        // A new listener holding this message and both the join and open relays is built on each
        // bind. It replaces any listener left from the row's previous message.
        btn.setOnClickListener(ShareCommunityClickListener(data, onJoinCommunityClicked, onOpenCommunityClicked, 0))
    }

    companion object {
        const val viewType = 0
    }
}
