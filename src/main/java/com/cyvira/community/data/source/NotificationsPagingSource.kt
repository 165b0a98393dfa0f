/*
 * Feeds the user's notifications to the Paging library, one repository call per page number
 * starting at 1. A non-empty page points to the next number and an empty page ends paging. Any
 * failure or thrown exception becomes a LoadResult.Error.
 */
package com.cyvira.community.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.common.NostraLogger
import com.cyvira.community.data.model.notifications.Notification
import com.cyvira.community.data.repository.NotificationsRepositoryImpl
import com.cyvira.network.Result

/**
 * Pages through the user's notifications, 10 a page, newest first.
 */
class NotificationsPagingSource(
    private val notificationsRepository: NotificationsRepositoryImpl
) : PagingSource<Int, Notification>() {

    /**
     * Example: an anchor inside a page with prevKey 1 refreshes from page 2. With no anchor the
     * result is null, which reloads page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.let { page -> page.prevKey?.plus(1) ?: page.nextKey?.minus(1) } }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> = try {
        val pageNo = params.key ?: 1
        val response = notificationsRepository.fetchNotifications(pageNo)
        val notifications = (response as? Result.Success)?.data?.data?.notifications
        if (notifications != null) {
            val nextKey = if (notifications.isEmpty()) null else pageNo + 1
            // Duplicates by id are removed within the page only, keeping the first. Notifications
            // with a null id collapse to one.
            LoadResult.Page(
                data = notifications.distinctBy { it.id },
                prevKey = if (pageNo == 1) null else pageNo - 1,
                nextKey = nextKey
            )
        } else {
            NostraLogger.debug("Pagination", "error")
            // Uses the error's message when the repository returned Result.Error, and the fixed
            // text otherwise, such as when Success carried no notifications.
            LoadResult.Error(Exception((response as? Result.Error)?.error?.message ?: "Failed to fetch data"))
        }
    } catch (e: Exception) {
        NostraLogger.debug("Pagination", "exception -> ${e.message}")
        LoadResult.Error(e)
    }
}
