/*
 * Checks the analytics sync worker against a backend started directly with BackendStandIn, whose
 * address goes into the nostra.api.host system property. The app's start must enqueue the unique
 * work superset_event_sync_worker. The test then stores 130 events and runs the worker with the
 * backend stopped, expecting retry with every event kept. It runs the worker again after a restart
 * on the same port, expecting success, an empty table and batches of 100 and 30.
 */
package com.cyvira.superset.sync

import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import backend.BackendStandIn
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.android.launcher.AppDriver
import com.cyvira.superset.db.SuperSetAnalyticsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventSyncWorkerTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        // Set in @Before so requests made at the app's start reach this backend. It is cleared in
        // stopBackend so it does not carry into other tests.
        System.setProperty("nostra.api.host", backend.baseUrl)
    }

    @After
    fun stopBackend() {
        System.clearProperty("nostra.api.host")
        backend.stop()
    }

    /**
     * Counts rows with raw SQL through the database's open helper. use closes the cursor once
     * moveToFirst and getInt(0) have read the single count.
     */
    private fun stored(): Int = SuperSetAnalyticsDatabase.getInstance().openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM NostraSuperSetAnalyticsEvents").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun theStartUpSyncSendsStoredEventsInPagesAndKeepsThemWhenRefused() {
        val app = RuntimeEnvironment.getApplication()
        val driver = AppDriver()
        driver.start(null)
        // The app's start enqueues the sync in the background.
        driver.settleUntil(15000) { WorkManager.isInitialized() && WorkManager.getInstance(app).getWorkInfosForUniqueWork("superset_event_sync_worker").get().isNotEmpty() }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("superset_event_sync_worker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val worker = TestListenableWorkerBuilder.from(app, EventSyncWorker::class.java).build()
        runBlocking { worker.doWork() }

        repeat(130) { NostraAnalyticsManager.superSetAnalyticsManager.addLoginEvent("sync_probe_$it", "IN", "impression-$it", additionalData = mapOf("note" to "run $it")) }
        // The events land in the table some time after addLoginEvent returns, so the loop settles
        // in 100 ms steps until all 130 rows are there. It has no time limit.
        while (stored() < 130) driver.settle(100)

        // the backend cannot be reached: the events stay for the next run
        val port = backend.port
        backend.stop()
        assertEquals(ListenableWorker.Result.retry(), runBlocking { worker.doWork() })
        assertEquals(130, stored())

        // the backend takes them: two pages, then the store is empty
        backend = BackendStandIn.start(port)
        assertEquals(ListenableWorker.Result.success(), runBlocking { TestListenableWorkerBuilder.from(app, EventSyncWorker::class.java).build().doWork() })
        assertEquals(0, stored())
        assertEquals(listOf(100, 30), backend.state.analyticsBatches.map { it.size })
        assertTrue(backend.state.analyticsBatches.first().toString().contains("run 0"))
    }
}
