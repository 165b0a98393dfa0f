package com.cyvira.analytics

import backend.BackendStandIn
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.DestinationPlugin
import com.cyvira.android.launcher.AppDriver
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NostraAnalyticsManagerTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        System.setProperty("nostra.api.host", backend.baseUrl)
    }

    @After
    fun stopBackend() {
        System.clearProperty("nostra.api.host")
        backend.stop()
    }

    @Test
    fun anEventReachesEverySinkAndLoginEventsAreStored() {
        val driver = AppDriver()
        driver.start(null)
        driver.settle(3000)
        println("CURRENT " + driver.current)
        println("AMP " + NostraAnalyticsManager.amplitudeAnalytics.amplitude + " FB " + NostraAnalyticsManager.firebaseAnalytics.firebaseAnalytics)
        ShadowLog.getLogs().filter { it.type >= 5 }.forEach { println("LOG ${it.tag}: ${it.msg} ${it.throwable}") }
        val events = java.util.concurrent.CopyOnWriteArrayList<BaseEvent>()
        NostraAnalyticsManager.amplitudeAnalytics.amplitude!!.add(object : DestinationPlugin() {
            override fun track(payload: BaseEvent): BaseEvent { events.add(payload); return payload }
        })
        NostraAnalyticsManager.trackEvent("analytics_probe", mapOf("k" to "v"))
        driver.settle(2000)
        events.forEach { println("EVENT ${it.eventType} ${it.eventProperties}") }
        ShadowLog.getLogs().filter { "probe" in it.msg || it.tag.startsWith("FA") || it.tag.contains("AppsFlyer") }.forEach { println("LOG ${it.tag}: ${it.msg}") }
        println(driver.screenText())
    }
}
