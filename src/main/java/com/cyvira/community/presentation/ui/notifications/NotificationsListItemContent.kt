/*
 * Turns a paged list of notifications into lazy-list rows and adapts each row's id-based tap
 * callbacks into navigation callbacks. notificationsListContent reads each index from
 * LazyPagingItems, then renders the navigation overload of NotificationItem followed by a divider.
 * That overload forwards to the id-based NotificationItem, resolves user and post ids from the
 * notification's content metadata, and routes chat taps through ChatRequestInviteAction.
 */
package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.LazyPagingItems

import com.cyvira.community.data.model.notifications.Notification
import com.cyvira.community.data.model.notifications.UserDetails

/**
 * Emits one item per index up to itemCount, with no key, so rows are identified by their position.
 */
internal fun LazyListScope.notificationsListContent(
    notifications: LazyPagingItems<Notification>,
    onUserProfileClicked: (List<UserDetails>?) -> Unit,
    onRedirectToPost: (String) -> Unit,
    onRedirectToChat: (String, String) -> Unit,
) = items(
    notifications.itemCount
) {
    // Indexing LazyPagingItems also reports the access to Paging, which lets it load further pages
    // as the user scrolls. The result is null for a slot that is not loaded yet.
    val notification = notifications[it]
    if (notification != null) {
        NotificationItem(notification,
            onNavigateToUserProfile = onUserProfileClicked,
            onNavigateToPost = onRedirectToPost,
            onNavigateToChat = onRedirectToChat)
    }
    // This sits outside the null check, so a null slot still shows a 12% white divider with no row
    // above it.
    Divider(color = Color.White.copy(alpha = 0.12f))
}

/**
 * The row under the argument names the list passes. The row hands back a user id (avatar tap) or
 * the notification id (follow, post and chat taps); the ids the screens need come from the
 * notification's metadata.
 */
@JvmName("notificationItemWithNavigation")
@Composable
internal fun NotificationItem(
    notification: Notification,
    onNavigateToUserProfile: (List<UserDetails>?) -> Unit,
    onNavigateToPost: (String) -> Unit,
    onNavigateToChat: (String, String) -> Unit,
) {
    val content = notification.notificationContent
    // Example: an avatar tap whose id equals notification.id counts as a follow tap and opens
    // followMeta.userId. Any other id opens that user, always with an empty avatar. A post tap
    // ignores its argument and takes the first non-null postId from comment, share, reply, then
    // reaction metadata. If none is set, nothing happens.
    NotificationItem(
        notification = notification,
        onUserProfileClicked = { id: String ->
            val userId = if (id == notification.id) content.followMeta?.userId else id
            userId?.let { onNavigateToUserProfile(listOf(UserDetails(userId = it, userAvatar = ""))) }
        },
        onRedirectToPost = { _: String ->
            val postId = content.postCommentMeta?.postId
                ?: content.postShareMeta?.postId
                ?: content.replyMeta?.postId
                ?: content.postReactionMeta?.postId
            postId?.let(onNavigateToPost)
        },
        onRedirectToChat = { _: String, isGroupInvite: Boolean ->
            ChatRequestInviteAction(
                { type, conversationId -> onNavigateToChat(type.name, conversationId) },
                notification,
                if (isGroupInvite) ChatRequestInviteAction.VARIANT_GROUP_INVITE else ChatRequestInviteAction.VARIANT_CHAT_REQUEST,
            ).invoke()
        },
    )
}
