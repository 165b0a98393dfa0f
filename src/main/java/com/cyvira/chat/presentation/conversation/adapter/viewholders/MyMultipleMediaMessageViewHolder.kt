/*
 * Binds a chat row that previews a multi-media message: the time, an optional sender photo, a
 * caption and up to two thumbnails, plus an overflow badge when there are more than two items.
 * Each bind attaches click listeners that receive this holder, the message and a slot index.
 * openFullScreenMedia launches the full-screen media activity using a shared-element transition
 * that starts from the first image view.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import com.cyvira.chat.databinding.ChatItemMultipleMediaMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity
import com.cyvira.chat.presentation.conversation.ui.FullScreenChatMediaActivity
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.handlers.AdapterActionRelay
import app.chat.messages.MyMultipleMediaClickListener

class MyMultipleMediaMessageViewHolder(
    private val activity: ChatMessagingActivity,
    private val binding: ChatItemMultipleMediaMeBinding
) : ChatBaseViewHolder(binding.root) {
    override fun bind(
        data: ChatMessage,
        isSender: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {
        binding.timeText.text = data.message?.messageTime?.let { getChatTimeString(it) }

        // The sender photo is visible and loaded only when isSender is true; otherwise it is
        // hidden and no image is requested.
        binding.imgSenderDp.isVisible = isSender
        if (isSender) {
            binding.imgSenderDp.loadImageIntoView(
                data.message?.messageSender?.photo, isCircular = true
            )
        }

        binding.messageText.apply {
            // A null, empty or blank caption hides the view, but the text is still assigned so a
            // recycled row loses its old caption.
            isVisible = !data.message?.contentData?.multipleMedia?.text.isNullOrBlank()
            text = data.message?.contentData?.multipleMedia?.text
        }

        // Videos show their thumbnail, other media their own URL
        val firstMedia = data.message?.contentData?.multipleMedia?.media?.getOrNull(0)
        // A null or missing mime type counts as not a video, so the media URL is used.
        val isFirstVideo = firstMedia?.mimeType?.contains("video") == true
        val firstImageUrl = if (isFirstVideo) firstMedia?.thumbnailUrl else firstMedia?.mediaUrl

        binding.imgMedia.loadImageIntoView(
            url = firstImageUrl,
            placeholder = com.cyvira.common.R.drawable.ic_place_placeholder,
            scaleType = ImageView.ScaleType.CENTER_CROP
        )

        // getOrNull returns null rather than throwing when the message has a single item, and the
        // null URL is passed on to the loader.
        val secondMedia = data.message?.contentData?.multipleMedia?.media?.getOrNull(1)
        val isSecondVideo = secondMedia?.mimeType?.contains("video") == true
        val secondImageUrl = if (isSecondVideo) secondMedia?.thumbnailUrl else secondMedia?.mediaUrl

        binding.imgMedia2.loadImageIntoView(
            url = secondImageUrl,
            placeholder = com.cyvira.common.R.drawable.ic_place_placeholder,
            scaleType = ImageView.ScaleType.CENTER_CROP
        )

        // Example: five items show the container with the badge +3; with two or fewer items the
        // container is hidden, although its text is still set to values such as +0.
        binding.moreMediaContainer.isVisible =
            (data.message?.contentData?.multipleMedia?.media?.size ?: 0) > 2
        binding.moreMediaCount.text =
            "+${(data.message?.contentData?.multipleMedia?.media?.size ?: 0) - 2}"

        // Slot indexes 0 and 1 match the two thumbnails, and index 2 belongs to the overflow
        // container.
        binding.imgMedia.setOnClickListener(MyMultipleMediaClickListener(this, data, 0))
        binding.imgMedia2.setOnClickListener(MyMultipleMediaClickListener(this, data, 1))
        binding.moreMediaContainer.setOnClickListener(MyMultipleMediaClickListener(this, data, 2))
    }

    companion object {
        const val initialCount = 0
    }

    fun openFullScreenMedia(message: ChatMessage) {
        // Including the adapter position gives each row's image a distinct transition name. It is
        // set on imgMedia before the intent and options are built, so the name passed to the new
        // activity matches the shared view.
        val transitionName = "full_screen_chat_media_transition_name_${bindingAdapterPosition}"
        binding.imgMedia.transitionName = transitionName
        val intent = FullScreenChatMediaActivity.createIntent(activity, message, transitionName)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity, binding.imgMedia, binding.imgMedia.transitionName
        )
        activity.startActivity(
            intent,
            options.toBundle()
        )
    }
}
