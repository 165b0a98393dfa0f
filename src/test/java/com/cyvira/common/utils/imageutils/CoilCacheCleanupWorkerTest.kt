/*
 * Checks that an oversized image cache is scheduled for cleanup at start-up and that the cleanup
 * worker empties it. It waits for WorkManager to be initialized and stores one entry in the shared
 * disk cache. It then grows the cache folder past 100 MB and re-runs the application's onCreate,
 * then waits for the unique cleanup work to be enqueued. Finally it runs the worker class directly
 * and expects the entry gone and the size zero.
 */
package com.cyvira.common.utils.imageutils

import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestWorkerBuilder
import androidx.work.workDataOf
import com.cyvira.android.NostraApplication
import com.cyvira.android.launcher.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CoilCacheCleanupWorkerTest {

    @Test
    fun aCacheOverItsLimitIsScheduledForCleanUpAndEmptied() {
        val app = RuntimeEnvironment.getApplication() as NostraApplication
        val driver = AppDriver()
        // the analytics start-up initializer sets up WorkManager
        assertTrue(driver.settleUntil(20000) { WorkManager.isInitialized() })
        val cache = ImageLoaderUtils.diskCache
        // Writes and commits one entry, so there is something for the cleanup to delete.
        cache.openEditor("picture-1")!!.apply { cache.fileSystem.write(data) { writeUtf8("picture") } }.commit()
        // the cache folder has grown past 100 MB when the app starts again
        val folder = File(app.cacheDir, "nostra_cache").apply { mkdirs() }
        // setLength grows the file to 101 × 1024 × 1024 bytes without writing any content, putting
        // the folder just over the 100 MB mark.
        RandomAccessFile(File(folder, "blob"), "rw").use { it.setLength(101L * 1024 * 1024) }
        // Calling onCreate again repeats the start-up size check, this time with the folder
        // already too large.
        app.onCreate()
        driver.settleUntil(15000) { WorkManager.getInstance(app).getWorkInfosForUniqueWork("coil_cache_cleanup_work").get().isNotEmpty() }

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("coil_cache_cleanup_work").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The worker is run at once through TestWorkerBuilder rather than waiting for WorkManager
        // to schedule it. directoryName names the same folder that was grown above.
        val worker = TestWorkerBuilder.from(app, CoilCacheCleanupWorker::class.java, Executors.newSingleThreadExecutor())
            .setInputData(workDataOf("directoryName" to "nostra_cache"))
            .build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertNull(cache.openSnapshot("picture-1"))
        assertEquals(0L, cache.size)
    }
}
