/*
 * Binds an incoming chat message that carries several media items into a row that shows the first
 * two items as thumbnails and a "+N" badge for the rest, along with sender avatar, name, time and
 * an optional caption. bind reads every value through the nullable message, content and media
 * chain and attaches click listeners to the two thumbnails and the overflow container, each built
 * with this holder, the message and a slot index. openFullScreenMedia starts the full-screen media
 * screen with a shared-element transition from the first thumbnail.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import app.chat.handlers.AdapterActionRelay
import app.chat.messages.OtherMultipleMediaClickListener
import com.cyvira.chat.databinding.ChatItemMultipleMediaOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity
import com.cyvira.chat.presentation.conversation.ui.FullScreenChatMediaActivity
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView

class OtherMultipleMediaMessageViewHolder(
    val activityContext: ChatMessagingActivity,
    val binding: ChatItemMultipleMediaOtherBinding,
) : ChatBaseViewHolder(binding.root) {

    override fun bind(
        data: ChatMessage,
        showSenderInfo: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay,
    ) {
        binding.timeText.text = data.message?.messageTime?.let { getChatTimeString(it) }

        binding.txtSenderName.text = data.message?.messageSender?.displayName

        // The avatar and the name share the showSenderInfo flag; the photo is loaded only when
        // shown, so hidden rows skip the image request.
        binding.imgSenderDp.isVisible = showSenderInfo
        if (showSenderInfo) {
            binding.imgSenderDp.loadImageIntoView(
                data.message?.messageSender?.photo,
                isCircular = true
            )
        }
        binding.txtSenderName.isVisible = showSenderInfo

        // isNullOrBlank is true for a null caption, so the caption view is visible only for
        // non-blank text.
        binding.messageText.isVisible = !data.message?.contentData?.multipleMedia?.text.isNullOrBlank()
        binding.messageText.text = data.message?.contentData?.multipleMedia?.text

        // Videos show their thumbnail, other media their own URL
        data.message?.contentData?.multipleMedia?.media?.getOrNull(0).apply {
            // apply runs even when getOrNull returns null for an empty or missing list; then this
            // is null, the mime check fails and a null URL goes to the loader.
            val imageToLoad: String? = if (this?.mimeType?.contains("video") == true) {
                this?.thumbnailUrl
            } else {
                this?.mediaUrl
            }
            binding.imgMedia.loadImageIntoView(
                imageToLoad,
                scaleType = ImageView.ScaleType.CENTER_CROP,
                placeholder = com.cyvira.common.R.drawable.ic_place_placeholder
            )
        }

        // Same choice as the first slot; a message with a single item passes a null URL here.
        data.message?.contentData?.multipleMedia?.media?.getOrNull(1).apply {
            val imageToLoad: String? = if (this?.mimeType?.contains("video") == true) {
                this?.thumbnailUrl
            } else {
                this?.mediaUrl
            }
            binding.imgMedia2.loadImageIntoView(
                imageToLoad,
                scaleType = ImageView.ScaleType.CENTER_CROP,
                placeholder = com.cyvira.common.R.drawable.ic_place_placeholder
            )
        }

        // The badge container is visible only for three or more items; a missing list counts as
        // zero.
        binding.moreMediaContainer.isVisible =
            (data.message?.contentData?.multipleMedia?.media?.size ?: 0) > 2
        // The count is the total minus the two shown thumbnails, e.g. five items give "+3"; with
        // two or fewer items the container is hidden, so its text is not seen.
        binding.moreMediaCountText.text =
            "+${(data.message?.contentData?.multipleMedia?.media?.size ?: 0) - 2}"

        // The listeners get slot indexes 0 and 1 for the thumbnails and 2 for the overflow
        // container.
        binding.imgMedia.setOnClickListener(
            OtherMultipleMediaClickListener(
                this,
                data,
                0
            )
        )
        binding.imgMedia2.setOnClickListener(
            OtherMultipleMediaClickListener(
                this,
                data,
                1
            )
        )
        binding.moreMediaContainer.setOnClickListener(
            OtherMultipleMediaClickListener(
                this,
                data,
                2
            )
        )
    }

    fun openFullScreenMedia(message: ChatMessage) {
        // The name includes the adapter position so that each row's shared element has its own
        // name.
        val transitionName = "full_screen_chat_media_transition_name_" + bindingAdapterPosition

        // The name is set on the view before the options are built, because the transition pairs
        // the view with this same name passed to the intent.
        binding.imgMedia.transitionName = transitionName
        val intent = FullScreenChatMediaActivity.createIntent(
            activityContext, message, transitionName = transitionName
        )

        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activityContext,
            binding.imgMedia,
            binding.imgMedia.transitionName
        )

        activityContext.startActivity(intent, options.toBundle())
    }
}
