package com.cyvira.notification

import android.app.ActivityManager
import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Process
import backend.Media
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.superset.db.SuperSetAnalyticsDatabase
import com.moengage.pushbase.MoEPushHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import kotlin.concurrent.thread
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class PushNotificationHandlerTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun aPushShowsItsNotificationAndAClickOpensItsScreenThroughTheSplash() {
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-asha", "user_id")
        login.putValue("seed-token-asha", "user_auth_token")
        val app = RuntimeEnvironment.getApplication()
        // A real 64x64 PNG is encoded, so the icon URL serves decodable image bytes.
        val icon = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The media is stored under the id that the payload's large icon URL points at.
        backend.state.media["push-icon"] = Media("push-icon", "image/png", icon.toByteArray())
        val driver = AppDriver()
        driver.start(null)
        // The splash has gone on to home and the app's start has registered its message listener.
        driver.settleUntil(15000) {
            // Both must hold before delivery; otherwise the payload would be handled before home
            // and the message listener are in place.
            driver.current?.javaClass?.name == "com.cyvira.android.presentation.home.ui.NostraHomeActivity" && MoEPushHelper.getInstance().messageListener != null
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // the app is in the background: the message shows with its large icon
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), arrayOf(app.packageName))
                .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }
        ))
        deliver(driver, Bundle().apply {
            putString("gcm_title", "Ben replied")
            putString("screen_name", "notifications")
            putString("large_icon_url", "${backend.baseUrl}/media/push-icon")
        })
        // single demands exactly one notification; the count checked at the end relies on it
        // staying the only one.
        val shown = notifications.allNotifications.single()
        assertNotNull(shown.getLargeIcon())

        // a click opens the splash, which hands the redirection on to its screen
        shown.contentIntent.send()
        driver.settleUntil(15000) { driver.current?.javaClass?.name == "com.cyvira.community.presentation.ui.notifications.NotificationsActivity" }
        assertEquals("com.cyvira.community.presentation.ui.notifications.NotificationsActivity", driver.current!!.javaClass.name)

        // a force-sync message shows nothing and sends the stored events
        val dao = SuperSetAnalyticsDatabase.getInstance().getAnalyticsEventDao()
        // An event is recorded through the analytics manager and then awaited in the DAO, so the
        // sync has a stored event to send.
        com.cyvira.analytics.NostraAnalyticsManager.superSetAnalyticsManager.addLoginEvent("push_probe", "IN", "impression-1")
        driver.settleUntil(15000) { runBlocking { dao.getEvents() }.any { "push_probe" in it.toString() } }
        // Only the screen name is set, with no title.
        deliver(driver, Bundle().apply { putString("screen_name", "SUPERSET_FORCE_SYNC") })
        // Both conditions must hold: the event has reached an uploaded batch, and the local table
        // is empty.
        driver.settleUntil(15000) { backend.state.analyticsBatches.flatten().any { "push_probe" in it.toString() } && runBlocking { dao.getEvents() }.isEmpty() }
        // Extra settling gives any late notification time to appear before the count is checked.
        driver.settle(500)
        // Still exactly one notification means the force-sync message posted none.
        assertEquals(1, notifications.allNotifications.size)
        assertTrue(runBlocking { dao.getEvents() }.isEmpty())
        assertTrue(backend.state.analyticsBatches.flatten().toString(), backend.state.analyticsBatches.flatten().any { "push_probe" in it.toString() })
    }

    /** Hands a message to the push SDK on a background thread, as the messaging service does. */
    private fun deliver(driver: AppDriver, payload: Bundle) {
        val worker = thread { MoEPushHelper.getInstance().handlePushPayload(RuntimeEnvironment.getApplication(), payload) }
        // The main looper keeps settling while the worker is alive. This lets work that the
        // handler posts to the main thread run instead of stalling the worker.
        while (worker.isAlive) driver.settle(100)
    }
}
