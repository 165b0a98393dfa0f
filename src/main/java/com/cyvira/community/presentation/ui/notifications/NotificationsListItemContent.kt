package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.LazyPagingItems

import com.cyvira.community.data.model.notifications.Notification
import com.cyvira.community.data.model.notifications.UserDetails

internal fun LazyListScope.notificationsListContent(
    notifications: LazyPagingItems<Notification>,
    onUserProfileClicked: (List<UserDetails>?) -> Unit,
    onRedirectToPost: (String) -> Unit,
    onRedirectToChat: (String, String) -> Unit,
) = items(
    notifications.itemCount
) {
    // Indexing the paging items also signals Paging to load further pages as the list nears the
    // end.
    val notification = notifications[it]
    // A null item is skipped but its divider is still drawn, so unloaded rows show only a line.
    if (notification != null) {
        NotificationItem(notification,
            onNavigateToUserProfile = onUserProfileClicked,
            onNavigateToPost = onRedirectToPost,
            onNavigateToChat = onRedirectToChat)
    }
    Divider(color = Color.c.copy(alpha = 0.12f))
}
