/*
 * Draws one row of the notification list: a background that marks unread items, avatars, a content
 * block chosen by the notification's source and then its type, and a relative timestamp at the far
 * end. Taps on community content leave through the three callbacks with a user id, post id or
 * notification id. Game notifications are handled in place through the Android Context and
 * GameNotificationClickAction. The private helpers below convert timestamps to milliseconds and
 * adapt named arguments to the group invite and follow composables.
 */
package com.cyvira.community.presentation.ui.notifications

import android.content.Context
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
import com.cyvira.common.utils.formatRelativeTime
import com.cyvira.community.data.model.notifications.Notification

@Composable
fun NotificationItem(
    notification: Notification,
    onUserProfileClicked: (String) -> Unit,
    onRedirectToPost: (String) -> Unit,
    onRedirectToChat: (String, Boolean) -> Unit
) {
    // Only an explicit true counts as read; a null or false readStatus gets the faint white tint
    // that marks the row as unread.
    val backgroundColor = if (notification.readStatus == true) {
        Color.Transparent
    } else {
        Color.White.copy(alpha = 0.05f)
    }
    // The outer row pushes its two children to the edges, with the content block on the left and
    // the timestamp on the right, both centred vertically.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(16.dp)
    ) {
        // The content block is limited to 90% of the width so the timestamp keeps the remaining
        // tenth; avatars and text sit 12 dp apart and align to the top.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(0.9f)
        ) {
            // Inside run, payload fields such as androidGameMeta, followMeta or replyMeta resolve
            // against notificationContent; each may be null, so every read below uses safe calls
            // or defaults.
            notification.notificationContent.run {
                // The extra image always comes from the Android game payload, whatever the source.
                // The profile callback fires with the first user's id only; a null or empty list
                // or a null id makes the tap do nothing.
                showNotificationAvatars(
                    userAvatars = notification.userDetails,
                    notificationIcon = notification.notificationIcon,
                    notificationImage = androidGameMeta?.gameIcon,
                    onUserProfileClicked = { users -> users?.firstOrNull()?.userId?.let(onUserProfileClicked) }
                )
                // Sources are matched as exact strings; any other value leaves the row with just
                // avatars and timestamp.
                when (notification.notificationSource) {
                    "INSTANT_GAMES" -> {
                        // The Context is read here during composition because the click lambda
                        // runs outside it, where LocalContext cannot be accessed.
                        val context = LocalContext.current
                        AndroidGameNotification(
                            notificationTitle = notification.notificationTitle,
                            subtitle = instantGameMeta?.subtitle,
                            onNotificationClicked = {
                                context.redirectNotification(notification = notification)
                            }
                        )
                    }

                    "ANDROID_GAMES" -> {
                        val context = LocalContext.current
                        // This is the same as the instant game branch, except that the subtitle
                        // comes from androidGameMeta.
                        AndroidGameNotification(
                            notificationTitle = notification.notificationTitle,
                            subtitle = androidGameMeta?.subtitle,
                            onNotificationClicked = {
                                context.redirectNotification(notification)
                            }
                        )
                    }

                    "COMMUNITY_PLATFORM" -> {
                        // Community notifications branch again on the type string; an unmatched
                        // type renders no content block.
                        when (notification.notificationType) {
                            "GROUP_INVITE" -> {
                                // A missing invite payload shows an empty name and icon and zero
                                // members. The tap passes the notification's own id with true,
                                // whereas the chat request branch passes false, letting the caller
                                // tell the two apart.
                                GroupInviteNotification(
                                    title = notification.notificationTitle,
                                    groupName = groupInviteMeta?.groupName ?: "",
                                    groupIcon = groupInviteMeta?.groupIcon ?: "",
                                    groupMembersCount = groupInviteMeta?.groupMembersCount ?: 0,
                                    onInviteClick = {
                                        onRedirectToChat(notification.id, true)
                                    }
                                )
                            }
                            "FOLLOW" -> {
                                // The callback receives the follower's id from the follow payload.
                                FollowNotification(
                                    title = notification.notificationTitle,
                                    userName = followMeta?.userName ?: "",
                                    userAvatar = followMeta?.userAvatar ?: "",
                                    followerCount = followMeta?.followerCount ?: 0,
                                    onUserClick = {
                                        onUserProfileClicked(followMeta?.userId.orEmpty())
                                    }
                                )
                            }
                            "POST_REACTION" -> {
                                // Reactions and shares use the same composable and differ only in
                                // which payload they read. Both redirect with their post id.
                                showReactShareNotification(
                                    text = postReactionMeta?.text,
                                    bannerImage = postReactionMeta?.bannerImage,
                                    title = notification.notificationTitle,
                                    communityName = postReactionMeta?.communityName,
                                    onActionClick = {
                                        onRedirectToPost(postReactionMeta?.postId.orEmpty())
                                    }
                                )
                            }
                            "POST_SHARE" -> {
                                showReactShareNotification(
                                    text = postShareMeta?.text,
                                    bannerImage = postShareMeta?.bannerImage,
                                    title = notification.notificationTitle,
                                    communityName = postShareMeta?.communityName,
                                    onActionClick = {
                                        onRedirectToPost(postShareMeta?.postId.orEmpty())
                                    }
                                )
                            }
                            "POST_COMMENT" -> {
                                // Comments carry an optional sticker URL alongside the text. As in
                                // the other post branches, a missing postId still calls
                                // onRedirectToPost, with an empty string.
                                CommentNotification(
                                    text = postCommentMeta?.text,
                                    title = notification.notificationTitle,
                                    bannerImage = postCommentMeta?.bannerImage,
                                    commentText = postCommentMeta?.commentText,
                                    communityName = postCommentMeta?.communityName,
                                    stickerUrl = postCommentMeta?.sticker,
                                    onActionClick = {
                                        onRedirectToPost(postCommentMeta?.postId.orEmpty())
                                    }
                                )
                            }
                            "REPLY" -> {
                                // The reply view gets both the original comment and the reply,
                                // each as optional text and an optional sticker.
                                showReplyNotification(
                                    commentText = replyMeta?.commentText,
                                    commentSticker = replyMeta?.commentSticker,
                                    replyText = replyMeta?.replyText,
                                    replySticker = replyMeta?.replySticker,
                                    title = notification.notificationTitle,
                                    onActionClick = {
                                        onRedirectToPost(replyMeta?.postId.orEmpty())
                                    }
                                )
                            }
                            "INDIVIDUAL_CHAT_REQUEST" -> {
                                // Only this branch and the group invite use onRedirectToChat; the
                                // subtitle is the chat message, and a null payload drops it.
                                IndividualChatRequestNotification(
                                    notificationTitle = notification.notificationTitle,
                                    subtitle = individualChatRequestMeta?.chatMessage,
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
        // A null timestamp yields an empty label. Otherwise the private Long extension treats
        // values under 100_000_000_000 as seconds, so 1_700_000_000 becomes 1_700_000_000_000 ms,
        // while 1_700_000_000_000 passes unchanged.
        BodyMedium(
            notification.timeStamp?.formatRelativeTime().orEmpty(),
            color = Color.White,
            maxLines = 1
        )
    }

}

/** Game notifications open the game: instant games in-app, Android games by their app URL. */
private fun Context.redirectNotification(notification: Notification) {
    // Any source other than INSTANT_GAMES takes the else branch, which from the two callers above
    // means ANDROID_GAMES.
    if (notification.notificationSource == "INSTANT_GAMES") {
        // The two GameNotificationClickAction constructors are told apart only by argument order:
        // Context first here, Notification first below.
        GameNotificationClickAction(this, notification).invoke()
    } else {
        GameNotificationClickAction(notification, this).invoke()
    }
}

/** common's formatRelativeTime for a time in milliseconds (seconds are scaled up). */
private fun Long.formatRelativeTime(): String =
    formatRelativeTime(if (this < 100_000_000_000L) this * 1000L else this)

/** GroupInviteNotification with the argument names the row passes. */
@Composable
private fun GroupInviteNotification(
    title: String,
    groupName: String,
    groupIcon: String,
    groupMembersCount: Int,
    onInviteClick: () -> Unit,
) {
    // Passing Modifier as a sixth argument selects the six-parameter overload, so this adapter
    // does not call itself.
    GroupInviteNotification(title, groupName, groupIcon, groupMembersCount, onInviteClick, Modifier)
}

/** FollowNotification with the argument names the row passes. */
@Composable
private fun FollowNotification(
    title: String,
    userName: String,
    userAvatar: String,
    followerCount: Int,
    onUserClick: () -> Unit,
) {
    // This follows the group invite adapter: supplying the default Modifier explicitly reaches the
    // full overload and avoids recursion.
    FollowNotification(title, userName, userAvatar, followerCount, onUserClick, Modifier)
}
