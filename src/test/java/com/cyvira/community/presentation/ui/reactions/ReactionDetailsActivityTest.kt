/*
 * Opens reaction details for a post through a redirection model. It checks that both reacting
 * users appear along with the tab and count texts.
 */
package com.cyvira.community.presentation.ui.reactions

import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class ReactionDetailsActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun showsCountsPerReactionAndWhoReacted() {
        val driver = AppDriver()
        // Unlike the post details helper, the payload here is the bare post id, not JSON.
        val data = NostraRedirectionDataModel(RedirectionConstants.ScreenName.POST_DETAILS, "post-welcome")
        driver.start(ReactionDetailsActivity::class.java.name, mapOf("redirectionDataKey" to data.getRedirectionDataWrapperString()))
        assertTrue(driver.settleUntil(15000) { "benbuilds" in driver.texts() && "chen_li" in driver.texts() })
        val screen = driver.screenText()
        // The full screen text is the failure message, so a missing "All" label or "2" prints what
        // was rendered.
        assertTrue(screen, "All" in driver.texts() && "2" in driver.texts())
    }
}
