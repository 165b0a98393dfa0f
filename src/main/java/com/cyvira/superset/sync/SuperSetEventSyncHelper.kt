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
        // Each batch is fetched and sent under the lock; stop once the queue is empty or a batch is sent.
        while (true) {
            mutex.withLock {
                val events = repository.getNewEvents()
                // sendEvents is only called for a non-empty batch. A false result leaves the lock
                // and loops to fetch and send another batch.
                if (events.isEmpty() || repository.sendEvents(events)) {
                    return EventsSyncResult.Success
                }
            }
        }
    }
}
