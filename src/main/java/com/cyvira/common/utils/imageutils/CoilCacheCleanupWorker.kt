/*
 * Clears the shared Coil disk cache as a WorkManager task when power save mode is off and a
 * "directoryName" input string is present. Otherwise it returns retry, so WorkManager runs it
 * again under its backoff policy.
 */
package com.cyvira.common.utils.imageutils

import android.content.Context
import android.os.PowerManager

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.cyvira.common.NostraLogger

@Suppress("unused")
class CoilCacheCleanupWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val directoryName = inputData.getString("directoryName")
        // If the power service is unavailable, the flag below falls back to false and the work
        // retries.
        val powerManager = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager?
        // Power save mode is treated as low battery
        val isBatteryNotLow = powerManager?.isPowerSaveMode?.not() ?: false

        NostraLogger.debug("Work Manager", "Battery not low: $isBatteryNotLow")
        return if (isBatteryNotLow && directoryName != null) {
            val imageLoader = ImageLoaderUtils.getImageLoader(applicationContext, directoryName)

            // getImageLoader returns the one cached loader, whose disk cache is the shared
            // "image_cache" directory whatever name is passed.
            imageLoader.diskCache?.clear()

            NostraLogger.debug("Work Manager", "ImageLoader caches cleared for directory : $directoryName")

            NostraLogger.debug("Work Manager", "Background task executed")
            Result.success()
        } else {
            NostraLogger.debug("Work Manager", "Background task conditions not met, rescheduling...")
            Result.retry()
        }
    }
}
