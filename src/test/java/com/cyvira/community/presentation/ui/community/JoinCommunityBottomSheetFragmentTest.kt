/*
 * Walks user-asha from the home feed through explore to the Racers Club feed. There it joins the
 * club from the join sheet that the create button raises, then leaves it from the drawer's list.
 * Each step waits on text the screen shows, and membership is checked in the comm-racers community
 * of backend.state.
 */
package com.cyvira.community.presentation.ui.community

import androidx.fragment.app.FragmentActivity
import com.cyvira.android.launcher.AppDriver
import com.cyvira.community.presentation.ui.feed.fragment.CommunityTabFragmentV2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class JoinCommunityBottomSheetFragmentTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun aCommunityFromExploreIsJoinedFromItsFeedAndLeftFromTheList() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        // The feed has its community before the drawer opens.
        driver.settleUntil(15000) { "Arcade Hub" in driver.texts() }
        driver.step("click id:drawerButton")
        assertTrue(driver.settleUntil(15000) { "Share Something" in driver.texts() })
        driver.step("click Explore communities")
        assertTrue(driver.settleUntil(15000) { "Racers Club" in driver.texts() })

        // A community picked in explore opens its feed; create there offers to join it first.
        driver.step("click Racers Club")
        assertTrue(driver.settleUntil(15000) { "Time trial this weekend, who is in?" in driver.texts() })
        driver.step("click id:btnCreatePost")
        // The join sheet is a child of this feed fragment, so it is looked for in the feed's child
        // fragment manager.
        val feed = (driver.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CommunityTabFragmentV2>().first()
        assertTrue(driver.settleUntil(15000) { feed.childFragmentManager.fragments.any { it is JoinCommunityBottomSheetFragment } })
        driver.step("click id:joinNowButton")
        assertTrue(driver.settleUntil(15000) { "Joined" in driver.texts() })
        // Checked without waiting, since Joined is shown only once the backend has asha as a
        // member.
        assertTrue("user-asha" in backend.state.community("comm-racers").members)
        driver.step("click id:joinNowButton")

        // The list of the joined community offers to leave it, and leaving asks first.
        driver.step("click id:drawerButton")
        assertTrue(driver.settleUntil(15000) { "Setups" in driver.texts() })
        driver.step("click Join or leave")
        assertTrue(driver.settleUntil(15000) { "Leave community" in driver.texts() })
        // Leave community opens a confirmation, which is answered with Leave.
        driver.step("click Leave community")
        driver.step("click Leave")
        assertTrue(driver.settleUntil(15000) { "user-asha" !in backend.state.community("comm-racers").members })
        driver.settle(500)
        // The half-second settle gives a failure toast time to appear before the check that none
        // did.
        assertFalse(ShadowToast.showedToast("Could not leave Racers Club"))
    }
}
