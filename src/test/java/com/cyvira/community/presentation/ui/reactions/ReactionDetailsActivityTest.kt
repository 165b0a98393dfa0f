package com.cyvira.community.presentation.ui.reactions

import backend.BackendStandIn
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReactionDetailsActivityTest {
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
    fun showsCountsPerReactionAndWhoReacted() {
        val driver = AppDriver()
        val data = NostraRedirectionDataModel(RedirectionConstants.ScreenName.POST_DETAILS, "post-welcome")
        driver.start(ReactionDetailsActivity::class.java.name, mapOf("redirectionDataKey" to data.getRedirectionDataWrapperString()))
        assertTrue(driver.settleUntil { "benbuilds" in driver.texts() && "chen_li" in driver.texts() })
        val screen = driver.screenText()
        assertTrue(screen, "All" in driver.texts() && "2" in driver.texts())
    }
}
