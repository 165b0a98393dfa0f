/*
 * Binds a chat row for a single video from another user, showing its time, an optional sender
 * avatar and name, an optional caption and a thumbnail image. The image, the play button and the
 * download button all call openFullScreenMedia. Each of the three opens
 * FullScreenChatMediaActivity with the same shared-element transition from the thumbnail view.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ChatItemSingleVideoOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity
import com.cyvira.chat.presentation.conversation.ui.FullScreenChatMediaActivity
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.handlers.AdapterActionRelay

class OtherSingleVideoMessageViewHolder(
    private val activity: ChatMessagingActivity,
    private val binding: ChatItemSingleVideoOtherBinding
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        showSenderInfo: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {

        binding.timeTextView.text = data.message?.messageTime?.let { getChatTimeString(it) }

        binding.txtSenderName.text = data.message?.messageSender?.displayName
        // The avatar is shown or hidden on every bind because rows are recycled.
        binding.imgSenderDp.isVisible = showSenderInfo
        if (showSenderInfo) {
            binding.imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)
        }
        binding.txtSenderName.isVisible = showSenderInfo

        val msg = data.message?.contentData?.singleVideo?.text
        // A missing or blank caption hides the text view.
        binding.messageText.isVisible = msg != null && !msg.isBlank()

        binding.messageText.text = data.message?.contentData?.singleVideo?.text

        // The row loads thumbnailUrl, a still image, rather than the video itself.
        binding.imgMedia.loadImageIntoView(
            url = data.message?.contentData?.singleVideo?.media?.thumbnailUrl,
            placeholder = R.drawable.ic_nav_stories_dark,
            scaleType = ImageView.ScaleType.CENTER_CROP
        )

        binding.imgMedia.setOnClickListener { openFullScreenMedia(data) }
        binding.videoPlayButton.setOnClickListener { openFullScreenMedia(data) }
        binding.downloadButton.setOnClickListener { openFullScreenMedia(data) }
    }

    /**
     * Builds a transition name from the current bindingAdapterPosition; position 7 gives
     * full_screen_chat_media_transition_name_7. It sets this name on imgMedia and passes it both
     * in the intent and to the scene transition, so the new activity can match its view to this
     * thumbnail.
     */
    fun openFullScreenMedia(message: ChatMessage) {
        val transitionName = "full_screen_chat_media_transition_name_${bindingAdapterPosition}"

        binding.imgMedia.transitionName = transitionName

        val intent = FullScreenChatMediaActivity.createIntent(activity, message, transitionName)
        // The name is read back from imgMedia, which holds the value set just above, so it equals
        // transitionName.
        val options = ActivityOptionsCompat
            .makeSceneTransitionAnimation(activity, binding.imgMedia, binding.imgMedia.transitionName)
            .toBundle()
        activity.startActivity(intent, options)
    }

    companion object {
        const val viewType = 0
    }
}
