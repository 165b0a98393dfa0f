package com.cyvira.chat.group.presentation.ui

import backend.BackendStandIn
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupInvitesActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        System.setProperty("nostra.api.host", backend.baseUrl)
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-chen", "user_id")
        login.putValue("seed-token-chen", "user_auth_token")
    }

    @After
    fun stopBackend() {
        System.clearProperty("nostra.api.host")
        backend.stop()
        NostraSharedPreferences.getLoginPreference().sharedPreferences.edit().clear().commit()
    }

    @Test
    fun aDeclinedInviteLeavesTheListAndTheGroupAndAnAcceptedOneOpensTheGroupChat() {
        val driver = AppDriver()
        driver.start(GroupInvitesActivity::class.java.name)
        assertTrue(driver.settleUntil { "Weekend Squad" in driver.texts() })
        driver.step("click id:reject_button")
        assertTrue(driver.settleUntil { "Weekend Squad" !in driver.texts() })
        val squad = backend.state.conversation("conv-squad")
        assertFalse("user-chen" in squad.invited || "user-chen" in squad.participants)

        // Invited again, Chen joins this time.
        synchronized(backend.state) { squad.invited["user-chen"] = "user-asha" }
        driver.start(GroupInvitesActivity::class.java.name)
        assertTrue(driver.settleUntil { "Weekend Squad" in driver.texts() })
        driver.step("click id:btn_join")
        assertTrue(driver.settleUntil { driver.current?.javaClass?.simpleName == "ChatMessagingActivity" })
        assertTrue(driver.current!!.intent.getStringExtra("redirectionDataKey")!!.contains("conv-squad"))
        assertTrue("user-chen" in squad.participants && "user-chen" !in squad.invited)
    }
}
