/*
 * Checks the notifications screen while signed in as user-asha through the backend rule. A group
 * created by another user through the backend's HTTP API and a reaction notification both appear.
 * Tapping the reaction's title opens the post details screen, with the post's id in its
 * redirection data.
 */
package com.cyvira.community.presentation.ui.notifications

import com.cyvira.android.launcher.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class NotificationsActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun listsTheNotificationsAndATapOpensThePost() {
        // Ben invites Asha to a new group, which has him as its one member so far.
        assertEquals(200, backend.postAs("ben", "/api/v2/chat/group/create-group-conversation",
            """{"group_name":"Cup Crew","members_user_ids":["user-asha"]}"""))
        val driver = AppDriver()
        driver.start(NotificationsActivity::class.java.name)
        val title = "asha_plays and 1 other reacted to a post in Arcade Hub"
        // settleUntil waits up to 15000 ms for the title. The screen text is the failure message,
        // so a miss shows what was drawn.
        assertTrue(driver.screenText(), driver.settleUntil(15000) { title in driver.texts() })
        assertTrue(driver.screenText(), "Cup Crew" in driver.texts() && "1 members" in driver.texts())

        driver.step("click $title")
        assertEquals("PostDetailsActivity", driver.current!!.javaClass.simpleName)
        assertTrue(driver.current!!.intent.getStringExtra("redirectionDataKey")!!.contains("post-welcome"))
    }
}
