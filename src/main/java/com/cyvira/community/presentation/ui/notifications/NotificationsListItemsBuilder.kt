package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.cyvira.common.theme.coreui.buttons.NostraButtonLargePrimary
import com.cyvira.community.data.model.notifications.Notification
import com.cyvira.community.data.model.notifications.UserDetails

/**
 * Content of the notifications LazyColumn, chosen by the refresh state: a spinner while loading,
 * a retry button on error, the empty placeholder, or the "New" header and the rows.
 */
class NotificationsListItemsBuilder(
    private val items: LazyPagingItems<Notification>,
    private val onUserClick: (List<UserDetails>?) -> Unit,
    private val onPostClick: (String) -> Unit,
    private val onChatClick: (String, String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Only the refresh state is checked; append failures show no indicator here.
        when (items.loadState.refresh) {
            is LoadState.Loading -> scope.item(content = NotificationsScreenComposeSingletons.lambda3)
            is LoadState.Error -> scope.item {
                Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    NostraButtonLargePrimary(
                        modifier = Modifier.wrapContentSize(),
                        text = "Retry!",
                        onClick = { items.retry() },
                    )
                }
            }
            is LoadState.NotLoading -> {
                // An empty list is reported only after a refresh finishes without error.
                if (items.itemCount == 0) {
                    scope.item(content = NotificationsScreenComposeSingletons.lambda1)
                } else {
                    scope.item(content = NotificationsScreenComposeSingletons.lambda2)
                    scope.notificationsListContent(
                        notifications = items,
                        onUserProfileClicked = onUserClick,
                        onRedirectToPost = onPostClick,
                        onRedirectToChat = onChatClick,
                    )
                }
            }
        }
    }
}
