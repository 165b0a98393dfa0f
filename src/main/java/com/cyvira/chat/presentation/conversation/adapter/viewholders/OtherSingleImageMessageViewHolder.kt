/*
 * Binds a chat row for a single image that another user sent, showing its time, an optional sender
 * avatar and name, an optional caption and the image. Tapping the image opens
 * FullScreenChatMediaActivity with a shared-element transition from the row's image view. The
 * transition name comes from the holder's adapter position at the moment of the tap. It is set on
 * the view and also passed to the new activity, so both sides use the same name.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ChatItemSingleImageOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity
import com.cyvira.chat.presentation.conversation.ui.FullScreenChatMediaActivity
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView
import app.chat.handlers.AdapterActionRelay

class OtherSingleImageMessageViewHolder(
    val activity: ChatMessagingActivity,
    val binding: ChatItemSingleImageOtherBinding
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        showSenderInfo: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay
    ) {

        // A null time leaves the value null, and the text view then shows nothing.
        binding.timeTextView.text = data.message?.messageTime?.let { getChatTimeString(it) }

        binding.txtSenderName.text = data.message?.messageSender?.displayName
        // Visibility is set on every bind because a recycled row may still hold the previous
        // message's state.
        binding.imgSenderDp.isVisible = showSenderInfo
        if (showSenderInfo) {
            binding.imgSenderDp.loadImageIntoView(data.message?.messageSender?.photo, isCircular = true)
        }
        binding.txtSenderName.isVisible = showSenderInfo

        val msg = data.message?.contentData?.singleImage?.text
        // A missing or blank caption hides the text view.
        binding.messageText.isVisible = msg != null && !msg.isBlank()

        binding.messageText.text = data.message?.contentData?.singleImage?.text

        binding.imgMedia.loadImageIntoView(
            url = data.message?.contentData?.singleImage?.media?.mediaUrl,
            placeholder = R.drawable.ic_nav_stories_dark,
            scaleType = ImageView.ScaleType.CENTER_CROP
        )

        // Opens the image full screen with a shared element transition
        binding.imgMedia.setOnClickListener {
            // The position is read when the image is tapped, not when it is bound, so it matches
            // the row's current place; position 4 gives full_screen_chat_media_transition_name_4.
            val transitionName = "full_screen_chat_media_transition_name_${bindingAdapterPosition}"
            binding.imgMedia.transitionName = transitionName
            val intent = FullScreenChatMediaActivity.createIntent(activity, data, transitionName)
            // The scene transition pairs imgMedia with this name, so the opened activity animates
            // from this image only if its own view uses the same name.
            val options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, binding.imgMedia, transitionName)
                .toBundle()
            activity.startActivity(intent, options)
        }
    }

    companion object {
        const val viewType = 0
    }
}
