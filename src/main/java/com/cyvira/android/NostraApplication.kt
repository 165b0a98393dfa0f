/*
 * Sets up the application process: it registers itself as the app-wide instance, starts an app
 * session, and gives the network layer the package's version code and name. It then branches on
 * the process name. A process whose name carries the Unity suffix gets only WebView, Firebase and
 * analytics setup. The main process launches a batch of independent SDK and housekeeping
 * initializers in the background. One coroutine scope holds those start-up tasks and the
 * app-config fetch, and onTerminate cancels it along with session and config-helper cleanup.
 */
package com.cyvira.android

import android.app.Application
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.webkit.WebView
import androidx.startup.AppInitializer
import app.callbacks.CallbackDispatcher
import com.google.firebase.FirebaseApp
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.facebook.FacebookSdk
import com.moengage.core.DataCenter
import com.moengage.core.MoESdkStateHelper
import com.moengage.core.MoEngage
import com.moengage.core.config.NotificationConfig
import com.moengage.pushbase.MoEPushHelper
import com.cyvira.android.appStartup.AnalyticsStartupInitializer
import com.cyvira.android.redirectionManager.INostraRedirectionContractImpl
import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.NostraLogger
import com.cyvira.common.RemoteConfigManager
import com.cyvira.common.app.NostraApp
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.app.config.AppConfigHelper
import com.cyvira.common.appStartup.NostraAppsFlyerStartupInitializer
import com.cyvira.common.dependecyInversion.networkAppUtilsInterfaceImpl
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.session.SessionHelper
import com.cyvira.common.utils.AdvertisingIdHelper
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.imageutils.CoilCacheCleanupWorker
import com.cyvira.common.utils.imageutils.directorySize
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.notification.PushNotificationHandler
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class NostraApplication : Application(), NostraApp {
    lateinit var sessionHelper: SessionHelper
    /**
     * SYNCHRONIZED means the helper is built at most once, even when the config fetch and
     * onTerminate touch it from different threads.
     */
    private val appConfigHelperLazy: Lazy<AppConfigHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppConfigHelper() }

    /**
     * Runs on Default with a SupervisorJob, so a failing child does not cancel the scope. The
     * handler logs any uncaught failure from a launched coroutine instead of letting it crash the
     * process.
     */
    private val scope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            NostraLogger.error("NostraApplication", "Start-up task failed: ${throwable.message}")
        }
    )

    /**
     * Assigned in onCreate; reading it through the getter before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mInMemorySessionDataHolder: InMemorySessionDataHolder

    /**
     * Set to true at most once, in onCreate, when the process name matches the Unity process name.
     */
    var isUnityProcess: Boolean = false
        private set

    fun getInMemorySessionDataHolder(): InMemorySessionDataHolder {
        return mInMemorySessionDataHolder
    }

    /**
     * Returns at once. The fetch runs in a coroutine on the shared scope, and its result comes
     * back through the CallbackDispatcher built here around this application.
     */
    fun makeAppConfigCall() {
        scope.launch {
            appConfigHelperLazy.value.fetchConfigData(CallbackDispatcher(this@NostraApplication, 11))
        }
    }

    /**
     * Called by the app-config consumer once the config has arrived and the server time is synced,
     * before the config is stored in the session holder.
     */
    fun onAppConfigReceived() {
        NostraLogger.debug("NostraApplication", "App config received")
    }

    override fun onCreate() {
        super.onCreate()

        // The application is registered with the provider and the companion first, so code reached
        // from the later steps can already look it up.
        NostraAppProvider.setInstance(this@NostraApplication)

        instance = this@NostraApplication

        mInMemorySessionDataHolder = InMemorySessionDataHolder

        // Start the app session
        sessionHelper = SessionHelper()
        // The session is created before the process check, so both the Unity and the main process
        // have one.
        sessionHelper.initSession(SessionHelper.SessionType.APP_SESSION)

        NostraHttpClientManager.init(this@NostraApplication)
        NetworkUtils.appUtilsImpl = networkAppUtilsInterfaceImpl(this@NostraApplication)
        // The version code stays 0 if the package lookup fails.
        var versionCode: Long = 0
        try {
            versionCode = packageManager.getPackageInfo(packageName, 0).longVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        NetworkUtils.appVersionCode = versionCode
        // An empty string is stored if the package lookup fails; the name would be null only if
        // appUtilsImpl were null.
        NetworkUtils.appVersionName = NetworkUtils.appUtilsImpl?.let { appUtils ->
            try {
                appUtils.getApplication().packageManager.getPackageInfo(appUtils.getApplication().packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        }

        UserLoginStateManager.initialize()

        // Compares the full process name with the package name followed by the unity_process_name
        // resource string.
        if (Application.getProcessName() == packageName + getString(R.string.unity_process_name)) {
            NostraLogger.debug("NostraApplication", "Unity process")
            isUnityProcess = true
        }

        //for unity analytics
        if (isUnityProcess) {
            // Android requires a distinct WebView data directory per process; the process name
            // gives this process its own suffix, and it must be set before any WebView is created
            // here.
            WebView.setDataDirectorySuffix(Application.getProcessName())

            // Unlike the main branch, this runs synchronously on the calling thread inside
            // onCreate.
            FirebaseApp.initializeApp(this@NostraApplication)
            val appInitializer = AppInitializer.getInstance(this@NostraApplication)
            appInitializer.initializeComponent(AnalyticsStartupInitializer::class.java)
        } else {
            initializeMainProcess()
        }
    }

    private fun initializeMainProcess() {
        // Each block is its own child of a supervisor scope on Dispatchers.Default, so one
        // failing initializer does not cancel the others (its failure goes to the scope's
        // exception handler) and none of them blocks onCreate; their relative order is not
        // guaranteed.
        scope.launch { supervisorScope {
            launch {
                // Enable Realtime Database disk persistence only on devices with more than 1 GB of RAM
                val database = Firebase.database
                val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                // The test is strictly greater: a device reporting exactly 1,073,741,824 bytes
                // keeps persistence off.
                if (memoryInfo.totalMem > 1024L * 1024 * 1024) {
                    database.setPersistenceEnabled(true)
                }
            }

            launch {
                // The analytics initializer reads the default FirebaseApp; its start-up provider may
                // not have run yet, and initializeApp returns the existing app when it has.
                FirebaseApp.initializeApp(this@NostraApplication)
                val appInitializerMain = AppInitializer.getInstance(this@NostraApplication)
                // Within this coroutine the AppsFlyer initializer runs before the analytics one,
                // and AppInitializer initializes each component only once.
                appInitializerMain.initializeComponent(NostraAppsFlyerStartupInitializer::class.java)
                appInitializerMain.initializeComponent(AnalyticsStartupInitializer::class.java)
            }

            launch {
                // Set the NostraRedirectionContract implementation
                if (NostraRedirectionManager.getRedirectionImplementation() == null) {
                    val redirectionImpl = INostraRedirectionContractImpl()
                    NostraRedirectionManager.setRedirectionImplementation(redirectionImpl)
                }
            }

            launch {
                // global ad & advertising id initialization
                AdvertisingIdHelper.setInstance(AdvertisingIdHelper())
            }

            launch {
                // Schedule a periodic cleanup once the image cache grows beyond 100 MB
                val cacheDir = File(this@NostraApplication.cacheDir, "nostra_cache")
                if (cacheDir.exists() && cacheDir.isDirectory) {
                    // The limit is 104,857,600 bytes. A 150 MB cache enqueues the job, while an 80
                    // MB cache enqueues nothing on this launch.
                    val directorySize = directorySize(cacheDir)
                    val maxDirectorySize: Long = 100 * 1024 * 1024
                    if (directorySize > maxDirectorySize) {
                        // The cleanup only runs while the device is both charging and idle.
                        val constraints = Constraints.Builder()
                            .setRequiresCharging(true)
                            .setRequiresDeviceIdle(true)
                            .build()
                        // The worker gets the folder name checked above under the key
                        // directoryName.
                        val inputData = Data.Builder()
                            .putString("directoryName", "nostra_cache")
                            .build()
                        // The job repeats every 7 days.
                        val workRequest = PeriodicWorkRequestBuilder<CoilCacheCleanupWorker>(7, TimeUnit.DAYS)
                            .setConstraints(constraints)
                            .setInputData(inputData)
                            .build()
                        // Under KEEP, if work with this name already exists the new request is
                        // dropped, so later launches do not restart the 7-day period.
                        WorkManager.getInstance(this@NostraApplication).enqueueUniquePeriodicWork(
                            "coil_cache_cleanup_work",
                            ExistingPeriodicWorkPolicy.KEEP,
                            workRequest
                        )
                    }
                }
            }

            launch {
                // makeAppConfigCall starts its own coroutine on the outer scope, so this child
                // finishes immediately.
                makeAppConfigCall()
            }

            // MoEngage Initialization
            launch {
                // The built instance is stored in the companion object. The default instance is
                // initialised first, then ad-id tracking, the notification channels and the push
                // listener are set up.
                moEngage = MoEngage.Builder(this@NostraApplication, "MOENGAGE_APP_ID", DataCenter.DATA_CENTER_1)
                    .configureNotificationMetaData(
                        NotificationConfig(
                            R.drawable.ic_push_icon,
                            R.drawable.ic_push_icon,
                            R.color.moe_color_primary,
                            true,
                            false,
                            false
                        )
                    )
                    .build()
                MoEngage.initialiseDefaultInstance(moEngage)

                // Track AdvertisingIDs
                MoESdkStateHelper.enableAdIdTracking(this@NostraApplication)

                // Setup Notification Channel
                MoEPushHelper.getInstance().setUpNotificationChannels(this@NostraApplication)

                // Set Callback
                MoEPushHelper.getInstance().registerMessageListener(
                    PushNotificationHandler("MOENGAGE_APP_ID")
                )
            }

            launch {
                val firebaseRemoteConfigSettings = remoteConfigSettings {
                    // Fetches made within 15 seconds of the previous fetch return the cached
                    // values.
                    minimumFetchIntervalInSeconds = 15
                }
                val remoteConfig = Firebase.remoteConfig
                // The let blocks do not wait for the returned Tasks: settings, defaults and
                // fetchAndActivate are issued one after another. The empty listener means the
                // fetch result is not used here.
                remoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings).let {
                    remoteConfig.setDefaultsAsync(RemoteConfigManager.getDefaults()).let {
                        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener {
                        }
                    }
                }
            }

            // Register for Facebook
            launch {
                val context = this@NostraApplication.applicationContext
                // The completion callback is empty, so nothing waits for the SDK to finish
                // initialising.
                FacebookSdk.sdkInitialize(context) {
                    // SDK initialized
                }
            }
        } }
    }

    /**
     * Android calls onTerminate only in emulated process environments, not on production devices.
     */
    override fun onTerminate() {
        scope.cancel() // Cancel coroutines when the app is terminated
        // The guard avoids UninitializedPropertyAccessException if onCreate never reached session
        // creation.
        if (::sessionHelper.isInitialized) {
            sessionHelper.clearAllSessions()
        }
        // Reading value builds the helper if the config call never ran, then cancels its scope.
        appConfigHelperLazy.value.cancelScope()
        super.onTerminate()
    }

    companion object {
        /**
         * Assigned only in the main-process MoEngage coroutine.
         */
        private lateinit var moEngage: MoEngage

        /**
         * Set at the start of onCreate; getInstance before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: NostraApplication
        fun getInstance(): NostraApplication {
            return instance
        }
    }

}
