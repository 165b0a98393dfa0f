package com.cyvira.community.presentation.ui.notifications

import com.cyvira.android.launcher.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class NotificationsActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun listsTheNotificationsAndATapOpensThePost() {
        // Ben invites Asha to a new group, which has him as its one member so far.
        val c = URL(backend.baseUrl + "/api/v2/chat/group/create-group-conversation").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("auth", "Bearer seed-token-ben")
        c.outputStream.use { it.write("""{"group_name":"Cup Crew","members_user_ids":["user-asha"]}""".toByteArray()) }
        assertEquals(200, c.responseCode)
        val driver = AppDriver()
        driver.start(NotificationsActivity::class.java.name)
        val title = "asha_plays and 1 other reacted to a post in Arcade Hub"
        assertTrue(driver.screenText(), driver.settleUntil(15000) { title in driver.texts() })
        assertTrue(driver.screenText(), "Cup Crew" in driver.texts() && "1 members" in driver.texts())

        driver.step("click $title")
        assertEquals("PostDetailsActivity", driver.current!!.javaClass.simpleName)
        assertTrue(driver.current!!.intent.getStringExtra("redirectionDataKey")!!.contains("post-welcome"))
    }
}
