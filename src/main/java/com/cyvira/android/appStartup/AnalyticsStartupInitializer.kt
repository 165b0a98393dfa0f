package com.cyvira.android.appStartup

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.amplitude.android.Amplitude
import com.amplitude.android.AutocaptureOptionsBuilder
import com.amplitude.android.Configuration
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.android.NostraApplication
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.superset.sync.EventSyncWorker
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * App Startup Initializer for Analytics providers (Amplitude, AppsFlyer, Superset).
 */
class AnalyticsStartupInitializer : Initializer<Unit> {

    companion object {
        private const val TAG = "AnalyticsStartupInitializer"
        private const val AMPLITUDE_API_KEY = "AMPLITUDE_API_KEY"
    }

    /**
     * Order matters: the login-state dependency and the SDK clients are set before WorkManager is
     * initialized and sync work is enqueued.
     */
    override fun create(context: Context) {
        NostraLogger.log(TAG, "Initializing Analytics SDKs")

        // Initialize DependencyInversion for analytics module
        UserLoginStateManager.setDependencyInversion(NostraAnalyticsManager.analyticsModuleDependencyInversion)

        // Initialize Amplitude Analytics
        NostraAnalyticsManager.amplitudeAnalytics.apply {
            this.amplitude = Amplitude(
                Configuration(
                    apiKey = AMPLITUDE_API_KEY,
                    context = context,
                    autocapture = AutocaptureOptionsBuilder().run {
                        build()
                    }
                )
            )
        }

        // Initialize Firebase Analytics
        NostraAnalyticsManager.firebaseAnalytics.apply {
            firebaseAnalytics = Firebase.analytics
        }

        // Access the Superset analytics manager
        NostraAnalyticsManager.superSetAnalyticsManager

        // Make sure WorkManager is initialized, using a two-thread executor
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(
                context,
                androidx.work.Configuration.Builder()
                    .setExecutor(Executors.newFixedThreadPool(2))
                    .build()
            )
        }

        // Schedule periodic event sync work for Superset events
        scheduleEventSyncWork(context)

        // AppsFlyer is skipped in the Unity process
        if (!(NostraAppProvider.getApp() as NostraApplication).isUnityProcess) {
            @Suppress("UNUSED_VARIABLE")
            val appsFlyer = NostraAnalyticsManager.appsflyerAnalytics
        }
    }

    /**
     * No declared dependencies, so this initializer may run before other App Startup initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * Schedules periodic event sync work for Superset events.
     *
     * The sync runs every 2 hours when a network connection is available.
     * Uses ExistingPeriodicWorkPolicy.UPDATE for the unique periodic work.
     *
     * @param context The application context
     */
    private fun scheduleEventSyncWork(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // WorkManager's minimum periodic interval is 15 minutes, so 2 hours is used as given.
        val syncWorkRequest = PeriodicWorkRequestBuilder<EventSyncWorker>(
            2, TimeUnit.HOURS
        )
            .setConstraints(constraints)
            .build()

        // Unique name plus UPDATE keeps a single periodic job across launches, refreshing its spec
        // without cancelling it.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "superset_event_sync_worker",
            ExistingPeriodicWorkPolicy.UPDATE,
            syncWorkRequest
        )
    }
}
