package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.BodyMedium
import com.cyvira.community.presentation.ui.feed.formatRelativeTime
import com.cyvira.community.data.model.notifications.Notification

/**
 * Draws one notification row. The avatars, the body chosen by type and subtype, and the relative
 * timestamp. Clicks are handed back through the callbacks, except game notifications, which
 * redirect through the context.
 */
@Composable
fun NotificationItem(
    notification: Notification,
    onUserProfileClicked: (String) -> Unit,
    onRedirectToPost: (String) -> Unit,
    onRedirectToChat: (String, Boolean) -> Unit
) {
    // isRead is nullable, so only an explicit true counts as read. Null and false both get the
    // faint highlight that marks an unread item.
    val backgroundColor = if (notification.isRead == true) {
        Color.Transparent
    } else {
        Color.White.copy(alpha = 0.05f)
    }
    // SpaceBetween pushes the timestamp to the far end of the row. The inner row takes 90% of the
    // width, leaving the last 10% for it.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(0.9f)
        ) {
            // Running inside content lets the branches below read androidGame, instantGame,
            // groupInvite and the others without a prefix. Each of these may be null, so every
            // access uses ?.
            notification.content.run {
                // Avatars come first in every branch. They appear even when the type or subtype
                // matches no branch below, and then no body is drawn.
                showNotificationAvatars(
                    avatars = notification.avatars,
                    communityIcon = notification.communityName,
                    gameIconImage = androidGame?.gameIcon,
                    onAvatarClick = onUserProfileClicked
                )
                // Unknown type strings fall through with no body and no click action. Matching is
                // exact and case-sensitive.
                when (notification.type) {
                    "INSTANT_GAMES" -> {
                        // LocalContext is read during composition, outside the lambda, because
                        // composition locals cannot be read inside a click callback.
                        val context = LocalContext.current
                        AndroidGameNotification(
                            notificationTitle = notification.title,
                            subtitle = instantGame?.subtitle,
                            onNotificationClick = {
                                context.redirectNotification(notification = notification)
                            }
                        )
                    }

                    "ANDROID_GAMES" -> {
                        val context = LocalContext.current
                        AndroidGameNotification(
                            notificationTitle = notification.title,
                            subtitle = androidGame?.subtitle,
                            onNotificationClick = {
                                context.redirectNotification(notification)
                            }
                        )
                    }

                    "COMMUNITY_PLATFORM" -> {
                        // Missing payload fields fall back to "" or 0 so the composables get
                        // non-null values. Reaction, share, comment and reply bodies pass the
                        // nullable values on as they are.
                        when (notification.subtype) {
                            "GROUP_INVITE" -> {
                                // Group invites and chat requests both go to onRedirectToChat. The
                                // Boolean tells them apart: true here and false for
                                // INDIVIDUAL_CHAT_REQUEST.
                                GroupInviteNotification(
                                    title = notification.title,
                                    groupName = groupInvite?.groupName ?: "",
                                    groupIcon = groupInvite?.groupIcon ?: "",
                                    groupMembersCount = groupInvite?.groupMembersCount ?: 0,
                                    onInviteClick = {
                                        onRedirectToChat(notification.id, true)
                                    }
                                )
                            }
                            "FOLLOW" -> {
                                // The callback receives the notification id, not a user id from
                                // the follow payload.
                                FollowNotification(
                                    title = notification.title,
                                    userName = follow?.userName ?: "",
                                    userAvatar = follow?.userAvatar ?: "",
                                    followerCount = follow?.followerCount ?: 0,
                                    onUserClick = {
                                        onUserProfileClicked(notification.id)
                                    }
                                )
                            }
                            "POST_REACTION" -> {
                                // Reactions and shares use the same composable and differ only in
                                // which payload they read. Both redirect with notification.id.
                                showReactShareNotification(
                                    text = postReaction?.text,
                                    bannerImage = postReaction?.bannerImage,
                                    title = notification.title,
                                    communityName = postReaction?.communityName,
                                    onActionClick = {
                                        onRedirectToPost(notification.id)
                                    }
                                )
                            }
                            "POST_SHARE" -> {
                                showReactShareNotification(
                                    text = postShare?.text,
                                    bannerImage = postShare?.bannerImage,
                                    title = notification.title,
                                    communityName = postShare?.communityName,
                                    onActionClick = {
                                        onRedirectToPost(notification.id)
                                    }
                                )
                            }
                            "POST_COMMENT" -> {
                                CommentNotification(
                                    text = postComment?.text,
                                    title = notification.title,
                                    bannerImage = postComment?.bannerImage,
                                    commentText = postComment?.commentText,
                                    communityName = postComment?.communityName,
                                    stickerUrl = postComment?.stickerUrl,
                                    onActionClick = {
                                        onRedirectToPost(notification.id)
                                    }
                                )
                            }
                            "REPLY" -> {
                                showReplyNotification(
                                    commentText = reply?.commentText,
                                    commentSticker = reply?.commentSticker,
                                    replyText = reply?.replyText,
                                    replySticker = reply?.replySticker,
                                    title = notification.title,
                                    onActionClick = {
                                        onRedirectToPost(notification.id)
                                    }
                                )
                            }
                            "INDIVIDUAL_CHAT_REQUEST" -> {
                                // A null chatMessage leaves only the title shown.
                                IndividualChatRequestNotification(
                                    notificationTitle = notification.title,
                                    subtitle = individualChat?.chatMessage,
                                    onNotificationClick = {
                                        onRedirectToChat(notification.id, false)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
        // A null timestamp renders an empty string, so the row keeps the same layout whether or
        // not a time is present.
        BodyMedium(
            notification.timestamp?.formatRelativeTime().orEmpty(),
            color = NostraColor.Background,
            maxLines = 1
        )
    }

}
