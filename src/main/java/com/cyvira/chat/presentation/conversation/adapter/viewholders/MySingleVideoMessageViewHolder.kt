/*
 * Binds one outgoing single-video chat message into its row: the sent time, an optional sender
 * avatar, an optional caption and a still thumbnail of the video. Three views lead to
 * openFullScreenMedia: the thumbnail, the centre play control and the player view. That method
 * launches FullScreenChatMediaActivity with a shared-element transition anchored on the thumbnail.
 * The transition name includes the adapter position read at tap time.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import app.chat.handlers.AdapterActionRelay
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ChatItemSingleVideoMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity
import com.cyvira.chat.presentation.conversation.ui.FullScreenChatMediaActivity
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView

class MySingleVideoMessageViewHolder(
    private val activity: ChatMessagingActivity,
    private val binding: ChatItemSingleVideoMeBinding,
) : ChatBaseViewHolder(binding.root) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun bind(
        data: ChatMessage,
        showSenderDp: Boolean,
        onPostClicked: AdapterActionRelay,
        onOpenCommunityClicked: AdapterActionRelay,
        onJoinCommunityClicked: AdapterActionRelay,
    ) {
        with(binding) {
            // A null message time leaves the time text empty rather than stale on a recycled row.
            tvSingleVideoTextSentTimeMe.text = data?.message?.messageTime?.let { getChatTimeString(it) }

            // Visibility is reset on every bind because rows are recycled.
            imgSenderDp.isVisible = showSenderDp
            if (showSenderDp) {
                imgSenderDp.loadImageIntoView(
                    data?.message?.messageSender?.photo,
                    isCircular = true,
                )
            }

            // The caption is hidden when the text is null, empty or only whitespace.
            messageText.isVisible = !data?.message?.contentData?.singleVideo?.text.isNullOrBlank()
            messageText.text = data?.message?.contentData?.singleVideo?.text

            // Only thumbnailUrl is loaded, so this row shows a still image and starts no playback
            // itself.
            imgMedia.loadImageIntoView(
                data?.message?.contentData?.singleVideo?.media?.thumbnailUrl,
                scaleType = ImageView.ScaleType.CENTER_CROP,
                cornerRadiusRes = R.dimen.dimen_10dp,
            )

            // All three listeners capture the message from this bind, so a tap opens whatever
            // message was last bound to the row.
            imgMedia.setOnClickListener { openFullScreenMedia(data) }

            ivSingleVideoCenterPlayPauseMe.setOnClickListener { openFullScreenMedia(data) }

            videoPlayerSingleVideoMe.setOnClickListener { openFullScreenMedia(data) }
        }
    }

    /**
     * The shared element is always imgMedia, even when the tap came from the play control or the
     * player view, so the animation starts from the thumbnail. transitionName is assigned first
     * because makeSceneTransitionAnimation reads it back from the view.
     */
    fun openFullScreenMedia(message: ChatMessage) {
        val transitionName = "full_screen_chat_media_transition_name_${bindingAdapterPosition}"
        binding.imgMedia.transitionName = transitionName
        val intent = FullScreenChatMediaActivity.createIntent(
            context = activity,
            chatMessage = message,
            transitionName = transitionName,
        )

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            binding.imgMedia,
            binding.imgMedia.transitionName
        )
        activity.startActivity(intent, options.toBundle())
    }

}
