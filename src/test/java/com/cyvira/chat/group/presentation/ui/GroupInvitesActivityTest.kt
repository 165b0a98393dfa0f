/*
 * Drives the group-invites screen as Chen against the test backend. He first declines the "Weekend
 * Squad" invite. The invite is then restored directly in backend state, and he accepts it. Each UI
 * step is followed by a bounded wait on the visible text or the current activity. The backend's
 * conversation record is then checked so that the screen and the server agree.
 */
package com.cyvira.chat.group.presentation.ui

import com.cyvira.android.launcher.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class GroupInvitesActivityTest {
    @get:Rule
    val backend = BackendRule("user-chen")

    @Test
    fun aDeclinedInviteLeavesTheListAndTheGroupAndAnAcceptedOneOpensTheGroupChat() {
        val driver = AppDriver()
        driver.start(GroupInvitesActivity::class.java.name)
        assertTrue(driver.settleUntil(15000) { "Weekend Squad" in driver.texts() })
        driver.step("click id:reject_button")
        assertTrue(driver.settleUntil(15000) { "Weekend Squad" !in driver.texts() })
        val squad = backend.state.conversation("conv-squad")
        assertFalse("user-chen" in squad.invited || "user-chen" in squad.participants)

        // Invited again, Chen joins this time.
        synchronized(backend.state) { squad.invited["user-chen"] = "user-asha" }
        // Starting the screen again makes it load the invite list anew, which now holds the
        // restored entry.
        driver.start(GroupInvitesActivity::class.java.name)
        assertTrue(driver.settleUntil(15000) { "Weekend Squad" in driver.texts() })
        driver.step("click id:btn_join")
        // Accepting must carry Chen from the invites screen straight into the group's chat screen.
        assertTrue(driver.settleUntil(15000) { driver.current?.javaClass?.simpleName == "ChatMessagingActivity" })
        assertTrue(driver.current!!.intent.getStringExtra("redirectionDataKey")!!.contains("conv-squad"))
        assertTrue("user-chen" in squad.participants && "user-chen" !in squad.invited)
    }
}
