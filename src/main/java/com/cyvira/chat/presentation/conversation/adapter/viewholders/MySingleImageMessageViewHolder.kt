/*
 * Binds one outgoing single-image chat message into its row: the sent time, an optional sender
 * avatar, an optional caption and the image, which is centre-cropped with rounded corners. Tapping
 * the image opens FullScreenChatMediaActivity for the same message. The opening uses a
 * shared-element transition, so the thumbnail animates into the full-screen viewer. The transition
 * name is built when the image is tapped and is given to both the intent and the animation
 * options, which lets the viewer match the shared view.
 */
package com.cyvira.chat.presentation.conversation.adapter.viewholders

import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import app.chat.handlers.AdapterActionRelay
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ChatItemSingleImageMeBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity
import com.cyvira.chat.presentation.conversation.ui.FullScreenChatMediaActivity
import com.cyvira.common.utils.getChatTimeString
import com.cyvira.common.utils.imageutils.loadImageIntoView

class MySingleImageMessageViewHolder(
    val activity: ChatMessagingActivity,
    val binding: ChatItemSingleImageMeBinding,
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
            // When the message has no time, the text is set to null, so a recycled row never keeps
            // an earlier message's time.
            tvSingleImageTextSentTimeMe.text = data?.message?.messageTime?.let { getChatTimeString(it) }

            // Visibility is set on every bind, not only when the avatar is shown, because a
            // recycled row may still carry an earlier row's state.
            imgSenderDp.isVisible = showSenderDp
            if (showSenderDp) {
                imgSenderDp.loadImageIntoView(
                    data?.message?.messageSender?.photo,
                    isCircular = true,
                )
            }

            // The caption is hidden for null, empty or whitespace-only text; for example, "  "
            // hides it. The text is still assigned so the view holds the current value.
            messageText.isVisible = !data?.message?.contentData?.singleImage?.text.isNullOrBlank()
            messageText.text = data?.message?.contentData?.singleImage?.text

            imgMedia.loadImageIntoView(
                data?.message?.contentData?.singleImage?.media?.mediaUrl,
                scaleType = ImageView.ScaleType.CENTER_CROP,
                cornerRadiusRes = R.dimen.dimen_10dp,
            )

            imgMedia.setOnClickListener {
                // Shared-element transition into the full-screen viewer
                val transitionName = "full_screen_chat_media_transition_name_${bindingAdapterPosition}"
                imgMedia.transitionName = transitionName
                val intent = FullScreenChatMediaActivity.createIntent(
                    context = activity,
                    chatMessage = data,
                    transitionName = transitionName,
                )
                // This must use the same name as the intent, or the viewer cannot pair its view
                // with this one for the animation.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    imgMedia,
                    imgMedia.transitionName
                )
                activity.startActivity(intent, options.toBundle())
            }
        }
    }

}
