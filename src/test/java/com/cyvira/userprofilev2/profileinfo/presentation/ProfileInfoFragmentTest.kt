/*
 * Opens a profile and checks its info tab, taking the texts that come after the Videos label as
 * the tab's content.
 */
package com.cyvira.userprofilev2.profileinfo.presentation

import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class ProfileInfoFragmentTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun theInfoTabShowsBioGamesWinsAndCommunities() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        // Opened directly, without the helper's wait for the full name; the wait below checks the
        // info content instead.
        NostraRedirectionManager.openProfile(driver.current!!, NostraRedirectionDataModel(ScreenName.USER_PROFILE, "user-asha"))
        // The info tab shows the profile the backend answered with.
        driver.settleUntil(15000) {
            val texts = driver.texts()
            // If Videos is absent, indexOf gives -1, so the slice starts at 0 and covers every
            // text.
            val info = texts.subList(texts.indexOf("Videos") + 1, texts.size)
            // The bio is expected twice, once in the header and once in the info tab.
            info.takeLast(2) == listOf("42", "0") && info.any { it.startsWith("Arca") } && texts.count { it == "Speedrunner and puzzle fan" } == 2
        }
        // Read again after the wait so that each condition fails with its own assertion.
        val info = driver.texts().let { it.subList(it.indexOf("Videos") + 1, it.size) }
        assertEquals(listOf("42", "0"), info.takeLast(2))
        assertTrue(info.any { it.startsWith("Arca") })
        assertEquals(2, driver.texts().count { it == "Speedrunner and puzzle fan" })
    }
}
