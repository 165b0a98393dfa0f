/*
 * Exposes the user's notifications as a flow of pages. Pager loads the pages through a
 * NotificationsPagingSource built over the repository.
 */
package com.cyvira.community.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyvira.community.data.model.notifications.Notification
import com.cyvira.community.data.source.NotificationsPagingSource
import kotlinx.coroutines.flow.Flow
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.data.repository.NotificationsRepositoryImpl

/**
 * The user's notifications in pages of ten, newest first, cached for the screen's lifetime.
 */
class NotificationsViewModel(val notificationsRepository: NotificationsRepositoryImpl): BaseViewModel() {

    /**
     * Paging calls the factory again each time it needs a fresh source, so every load generation
     * gets a new NotificationsPagingSource. Through cachedIn, pages already loaded stay in
     * viewModelScope, and later collectors reuse them until the view model is cleared.
     */
    val notificationsFlow: Flow<PagingData<Notification>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        pagingSourceFactory = { NotificationsPagingSource(notificationsRepository) }
    ).flow.cachedIn(viewModelScope)
}
