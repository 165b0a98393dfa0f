/*
 * Tests the profile header of the signed-in user and of another user. On the user's own profile,
 * the menu leads to settings and share, and the counts open the follow lists. On another profile,
 * the more-options menu offers report and block. A confirmed block is checked in the backend
 * rule's state and on the screen.
 */
package com.cyvira.userprofilev2.profilehome.presentation

import android.content.Intent
import android.view.View
import com.cyvira.userprofilev2.R
import com.cyvira.android.launcher.AppDriver
import com.cyvira.userprofilev2.openProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class ProfileHomeFragmentTest {
    @get:Rule
    val backend = BackendRule("user-asha")


    @Test
    fun theMenuOpensSettingsSharesAndBlocksAndTheCountsOpenTheLists() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.openProfile("user-asha")

        driver.step("click id:btnMenu")
        assertTrue(driver.texts().containsAll(listOf("Edit profile", "Share", "Settings")))
        driver.step("click Settings")
        assertTrue(driver.texts().containsAll(listOf("Your Data", "Blocked Profiles", "Log Out")))
        driver.step("back")
        driver.step("click id:btnMenu")
        // Uses click rather than step, so the share chooser is not followed; its intent is read
        // off the activity shadow instead.
        driver.click("Share")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(driver.current!!).nextStartedActivity.action)

        driver.step("click id:textViewFollowersCount")
        assertTrue(driver.settleUntil(15000) { driver.texts().containsAll(listOf("Followers", "benbuilds")) })
        driver.step("back")
        driver.step("click id:textViewFollowingCount")
        // Checked without a wait, unlike the followers list above.
        assertTrue(driver.texts().contains("Following"))
        driver.step("back")

        driver.openProfile("user-chen")
        driver.step("click id:imgBtnMoreOptions")
        assertTrue(driver.texts().containsAll(listOf("Share", "Report", "Block")))
        driver.step("click Block")
        assertTrue(driver.texts().contains("Block Chen Li?"))
        // Confirms the dialog; the backend records the pair with the blocker first and the blocked
        // user second.
        driver.step("click id:btnBlock")
        assertTrue(driver.settleUntil(15000) { ("user-asha" to "user-chen") in backend.state.blocks })
        // The profile shows its blocked state, as a blocked profile opens.
        assertTrue(driver.settleUntil(15000) { driver.current!!.findViewById<View>(R.id.btnUnblock)?.isShown == true })
    }
}
