package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.BodyMedium
import com.cyvira.community.data.model.notifications.Notification
import com.cyvira.community.presentation.ui.feed.formatRelativeTime

/** notification_source values. */
private const val SOURCE_INSTANT_GAMES = "INSTANT_GAMES"
private const val SOURCE_ANDROID_GAMES = "ANDROID_GAMES"
private const val SOURCE_COMMUNITY_PLATFORM = "COMMUNITY_PLATFORM"

/** notification_type values of the community platform. */
private const val TYPE_GROUP_INVITE = "GROUP_INVITE"
private const val TYPE_FOLLOW = "FOLLOW"
private const val TYPE_POST_REACTION = "POST_REACTION"
private const val TYPE_POST_SHARE = "POST_SHARE"
private const val TYPE_POST_COMMENT = "POST_COMMENT"
private const val TYPE_REPLY = "REPLY"
private const val TYPE_INDIVIDUAL_CHAT_REQUEST = "INDIVIDUAL_CHAT_REQUEST"

/**
 * Draws one notification row: the avatars, the body chosen by source and type, and the relative
 * timestamp. Post and profile clicks go back through the callbacks; game notifications open the
 * game themselves.
 */
@Composable
fun NotificationItem(
    notification: Notification,
    onUserProfileClicked: (String) -> Unit,
    onRedirectToPost: (String) -> Unit,
    onRedirectToChat: (ConversationType, String) -> Unit,
) {
    // Only an explicit true counts as read; null and false get the faint unread highlight.
    val backgroundColor = if (notification.readStatus == true) {
        Color.Transparent
    } else {
        Color.White.copy(alpha = 0.05f)
    }
    val content = notification.notificationContent
    // SpaceBetween pushes the timestamp to the far end; the inner row takes 90% of the width.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(0.9f),
        ) {
            // Avatars come first in every branch, even when no body matches below.
            showNotificationAvatars(
                userAvatars = notification.userDetails,
                notificationIcon = notification.notificationIcon,
                notificationImage = content.androidGameMeta?.gameIcon,
                onUserProfileClicked = { users ->
                    users?.firstOrNull()?.userId?.let(onUserProfileClicked)
                },
            )
            // Unknown sources and types fall through with no body. Matching is exact.
            when (notification.notificationSource) {
                SOURCE_INSTANT_GAMES -> {
                    val context = LocalContext.current
                    AndroidGameNotification(
                        notificationTitle = notification.notificationTitle,
                        subtitle = content.instantGameMeta?.subtitle,
                        onNotificationClicked = remember(notification, context) {
                            GameNotificationClickAction(context, notification)
                        },
                    )
                }
                SOURCE_ANDROID_GAMES -> {
                    val context = LocalContext.current
                    AndroidGameNotification(
                        notificationTitle = notification.notificationTitle,
                        subtitle = content.androidGameMeta?.subtitle,
                        onNotificationClicked = remember(notification, context) {
                            GameNotificationClickAction(notification, context)
                        },
                    )
                }
                SOURCE_COMMUNITY_PLATFORM -> CommunityNotificationBody(
                    notification = notification,
                    onUserProfileClicked = onUserProfileClicked,
                    onRedirectToPost = onRedirectToPost,
                    onRedirectToChat = onRedirectToChat,
                )
            }
        }
        // A null timestamp renders an empty string, so the row keeps the same layout.
        BodyMedium(
            notification.timeStamp?.toString()?.formatRelativeTime().orEmpty(),
            color = NostraColor.Background,
            maxLines = 1,
        )
    }
}

/** Body of a community platform notification, chosen by its type. */
@Composable
private fun CommunityNotificationBody(
    notification: Notification,
    onUserProfileClicked: (String) -> Unit,
    onRedirectToPost: (String) -> Unit,
    onRedirectToChat: (ConversationType, String) -> Unit,
) {
    val content = notification.notificationContent
    val title = notification.notificationTitle
    // Missing payload fields fall back to "" or 0 where the composable needs a value.
    when (notification.notificationType) {
        TYPE_GROUP_INVITE -> {
            val meta = content.groupInviteMeta
            GroupInviteNotification(
                notificationTitle = title,
                groupName = meta?.groupName.orEmpty(),
                groupImageUrl = meta?.groupIcon.orEmpty(),
                count = meta?.groupMembersCount ?: 0,
                onNotificationClick = remember(notification, onRedirectToChat) {
                    ChatRequestInviteAction(onRedirectToChat, notification, ChatRequestInviteAction.VARIANT_GROUP_INVITE)
                },
                modifier = Modifier,
            )
        }
        TYPE_FOLLOW -> {
            val meta = content.followMeta
            FollowNotification(
                notificationTitle = title,
                userName = meta?.userName.orEmpty(),
                userAvatarUrl = meta?.userAvatar.orEmpty(),
                count = meta?.followerCount ?: 0,
                onNotificationClick = remember(notification, onUserProfileClicked) {
                    NotificationMetaTextAction(onUserProfileClicked, notification, NotificationMetaTextAction.VARIANT_FOLLOW)
                },
                modifier = Modifier,
            )
        }
        TYPE_POST_REACTION -> {
            val meta = content.postReactionMeta
            showReactShareNotification(
                notificationTitle = title,
                postText = meta?.text,
                communityName = meta?.communityName,
                communityThumbnail = meta?.bannerImage,
                onNotificationClicked = remember(notification, onRedirectToPost) {
                    NotificationMetaTextAction(onRedirectToPost, notification, NotificationMetaTextAction.VARIANT_POST_REACTION)
                },
            )
        }
        TYPE_POST_SHARE -> {
            val meta = content.postShareMeta
            showReactShareNotification(
                notificationTitle = title,
                postText = meta?.text,
                communityName = meta?.communityName,
                communityThumbnail = meta?.bannerImage,
                onNotificationClicked = remember(notification, onRedirectToPost) {
                    NotificationMetaTextAction(onRedirectToPost, notification, NotificationMetaTextAction.VARIANT_POST_SHARE)
                },
            )
        }
        TYPE_POST_COMMENT -> {
            val meta = content.postCommentMeta
            CommentNotification(
                postText = meta?.text,
                notificationTitle = title,
                communityName = meta?.communityName,
                commentText = meta?.commentText,
                communityThumbnail = meta?.bannerImage,
                stickerUrl = meta?.sticker,
                onNotificationClicked = remember(notification, onRedirectToPost) {
                    NotificationMetaTextAction(onRedirectToPost, notification, NotificationMetaTextAction.VARIANT_POST_COMMENT)
                },
            )
        }
        TYPE_REPLY -> {
            val meta = content.replyMeta
            showReplyNotification(
                notificationTitle = title,
                commentText = meta?.commentText,
                commentSticker = meta?.commentSticker,
                replyText = meta?.replyText,
                replySticker = meta?.replySticker,
                onNotificationClicked = remember(notification, onRedirectToPost) {
                    NotificationMetaTextAction(onRedirectToPost, notification, NotificationMetaTextAction.VARIANT_REPLY)
                },
            )
        }
        TYPE_INDIVIDUAL_CHAT_REQUEST -> {
            // A null chat message leaves only the title shown.
            IndividualChatRequestNotification(
                notificationTitle = title,
                subtitle = content.individualChatRequestMeta?.chatMessage,
                onNotificationClick = remember(notification, onRedirectToChat) {
                    ChatRequestInviteAction(onRedirectToChat, notification, ChatRequestInviteAction.VARIANT_CHAT_REQUEST)
                },
            )
        }
    }
}
