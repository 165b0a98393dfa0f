/*
 * Runs the analytics event upload as background work and turns its outcome into a WorkManager
 * result.
 */
package com.cyvira.superset.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class EventSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val result = SuperSetEventSyncHelper().performSync()
        // Retry lets WorkManager reschedule the run under its backoff policy.
        return when (result) {
            is EventsSyncResult.Success -> Result.success()
            is EventsSyncResult.Retry -> Result.retry()
        }
    }
}
