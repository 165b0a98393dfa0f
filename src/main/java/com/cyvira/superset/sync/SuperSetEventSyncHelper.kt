package com.cyvira.superset.sync

import com.cyvira.superset.db.SuperSetAnalyticsDatabase
import com.cyvira.superset.repo.SuperSetAnalyticsRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SuperSetEventSyncHelper {

    private val mutex = Mutex()

    suspend fun performSync(): EventsSyncResult {
        // A new repository is built on every call, over the shared database instance's DAO.
        val repository = SuperSetAnalyticsRepository(
            SuperSetAnalyticsDatabase.getInstance().getAnalyticsEventDao()
        )
        // Each batch is fetched and sent under the lock; sent batches are deleted, so the loop
        // drains the store page by page and stops once it is empty.
        while (true) {
            mutex.withLock {
                val events = repository.getNewEvents()
                if (events.isEmpty()) {
                    return EventsSyncResult.Success
                }
                // A refused batch stays stored for the next run.
                if (!repository.sendEvents(events)) {
                    return EventsSyncResult.Retry
                }
            }
        }
    }
}
