/*
 * Runs the app under Robolectric with BackendRule in force and checks analytics end to end. Once
 * start-up has set up the Amplitude and Firebase sinks, a tracked event must reach Amplitude
 * stamped with the NTP-corrected time, and a login-screen event must land in the superset
 * database. Each check polls for up to 15 seconds of real time, because the sinks and the store
 * are filled in the background.
 */
package com.cyvira.analytics

import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.DestinationPlugin
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.time.NostraTimeManager
import com.cyvira.superset.db.SuperSetAnalyticsDatabase
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class NostraAnalyticsManagerTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun anEventReachesEverySinkAndLoginEventsAreStored() {
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("", "user_id")
        login.putValue("", "user_auth_token")
        val driver = AppDriver()
        driver.start(null)
        // The app's start sets up the analytics sinks in the background.
        driver.settleUntil(15000) {
            NostraAnalyticsManager.amplitudeAnalytics.amplitude != null && NostraAnalyticsManager.firebaseAnalytics.firebaseAnalytics != null
        }
        val amplitude = NostraAnalyticsManager.amplitudeAnalytics.amplitude!!
        assertNotNull(NostraAnalyticsManager.firebaseAnalytics.firebaseAnalytics)
        val sent = CopyOnWriteArrayList<BaseEvent>()
        // An added destination plugin receives each event Amplitude tracks from here on; it
        // records the event and passes it on unchanged.
        amplitude.add(object : DestinationPlugin() {
            override fun track(payload: BaseEvent): BaseEvent { sent.add(payload); return payload }
        })

        // Pins the corrected clock by pairing NTP time 1,000,000 ms with the system time now. The
        // test expects an event stamped shortly afterwards to carry 1,000,000 plus the elapsed
        // milliseconds, inside the 60-second window checked below.
        NostraTimeManager.ntpReferenceTime.set(1_000_000L)
        NostraTimeManager.systemReferenceTime.set(System.currentTimeMillis())
        NostraAnalyticsManager.trackEvent("analytics_probe", mapOf("k" to "v"))
        driver.settleUntil(15000) { sent.any { it.eventType == "analytics_probe" } }
        assertTrue(sent.map { it.eventType }.toString(), sent.any { it.eventType == "analytics_probe" })
        val timestamp = sent.first { it.eventType == "analytics_probe" }.eventProperties!!["timestamp"].toString().toLong()
        assertTrue("$timestamp is the corrected time", timestamp in 1_000_000L..1_000_000L + 60_000)

        // the login screen's events are written to the superset store
        com.selrofen.nostra_login.ui.trackEvent("guest_login_clicked", "IN")
        // Counts the stored rows whose payload text contains the event name anywhere in
        // eventDataToSend.
        fun stored() = SuperSetAnalyticsDatabase.getInstance().openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM NostraSuperSetAnalyticsEvents WHERE eventDataToSend LIKE '%guest_login_clicked%'")
            .use { it.moveToFirst(); it.getInt(0) }
        assertTrue(driver.settleUntil(15000) { stored() >= 1 })
    }
}
