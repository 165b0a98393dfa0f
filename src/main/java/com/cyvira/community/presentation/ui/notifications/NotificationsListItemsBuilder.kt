package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

class NotificationsListItemsBuilder(
    private val items: LazyPagingItems<NotificationItem>,
    private val onUserClick: (String) -> Unit,
    private val onPostClick: (String) -> Unit,
    private val onItemAction: (NotificationAction, NotificationItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope,
    ) {
        // Only the refresh state is checked; append failures or loading at the list end show no
        // indicator here.
        when (items.loadState.refresh) {
            is LoadState.Loading -> {
                scope.item {
                    showLoadingIndicator()
                }
            }
            is LoadState.Error -> {
                scope.item {
                    showRetryButton()
                }
            }
            is LoadState.NotLoading -> {
                // An empty list is reported only after a refresh finishes without error, not while
                // loading.
                if (items.itemCount == 0) {
                    scope.item {
                        showEmptyNotifications()
                    }
                } else {
                    scope.item {
                        newHeader()
                    }
                    scope.items(
                        count = items.itemCount,
                    ) {
                        // A null item is a placeholder not yet loaded; the slot is left blank
                        // instead of drawn. Indexing items here also triggers paging to fetch more
                        // near the end.
                        items[it].let { notification ->
                            showNotificationsListItem(
                                notification = notification ?: return@items,
                                onPostClick = onPostClick,
                                onUserClick = onUserClick,
                                onAction = onItemAction,
                            )
                        }
                    }
                }
            }
        }
    }
}
