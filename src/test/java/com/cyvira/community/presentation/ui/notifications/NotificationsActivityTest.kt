package com.cyvira.community.presentation.ui.notifications

import backend.BackendStandIn
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        System.setProperty("nostra.api.host", backend.baseUrl)
        NostraSharedPreferences.getLoginPreference().putValue("user-asha", "user_id")
        NostraSharedPreferences.getLoginPreference().putValue("seed-token-asha", "user_auth_token")
    }

    @After
    fun stopBackend() {
        NostraSharedPreferences.getLoginPreference().putValue("", "user_id")
        NostraSharedPreferences.getLoginPreference().putValue("", "user_auth_token")
        System.clearProperty("nostra.api.host")
        backend.stop()
    }

    @Test
    fun listsTheNotificationsAndATapOpensThePost() {
        val driver = AppDriver()
        driver.start(NotificationsActivity::class.java.name)
        val title = "asha_plays and 1 other reacted to a post in Arcade Hub"
        assertTrue(driver.screenText(), driver.settleUntil { title in driver.texts() })

        driver.step("click $title")
        assertEquals("PostDetailsActivity", driver.current!!.javaClass.simpleName)
        assertTrue(driver.current!!.intent.getStringExtra("redirectionDataKey")!!.contains("post-welcome"))
    }
}
