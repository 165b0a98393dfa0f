package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.LazyPagingItems
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.community.data.model.notifications.Notification

/** One row per loaded notification, each followed by a faint divider. */
internal fun LazyListScope.notificationsListContent(
    notifications: LazyPagingItems<Notification>,
    onUserProfileClicked: (String) -> Unit,
    onRedirectToPost: (String) -> Unit,
    onRedirectToChat: (ConversationType, String) -> Unit,
) = items(count = notifications.itemCount) { index ->
    // Indexing the paging items also signals Paging to load further pages near the end.
    val notification = notifications[index]
    // A null item (not loaded yet) is skipped but its divider is still drawn.
    if (notification != null) {
        NotificationItem(
            notification = notification,
            onUserProfileClicked = onUserProfileClicked,
            onRedirectToPost = onRedirectToPost,
            onRedirectToChat = onRedirectToChat,
        )
    }
    HorizontalDivider(color = Color.White.copy(alpha = 0.12f))
}
