package com.cyvira.userprofilev2.profileinfo.presentation

import backend.BackendStandIn
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileInfoFragmentTest {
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
    fun theInfoTabShowsBioGamesWinsAndCommunities() {
        NostraSharedPreferences.getLoginPreference().putValue("user-asha", "user_id")
        NostraSharedPreferences.getLoginPreference().putValue("seed-token-asha", "user_auth_token")
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        NostraRedirectionManager.openProfile(driver.current!!, NostraRedirectionDataModel(ScreenName.USER_PROFILE, "user-asha"))
        driver.settle(2000)
        val info = driver.texts().let { it.subList(it.indexOf("Videos") + 1, it.size) }
        assertEquals(listOf("42", "0"), info.takeLast(2))
        assertTrue(info.any { it.startsWith("Arca") })
        assertEquals(2, driver.texts().count { it == "Speedrunner and puzzle fan" })
    }
}
