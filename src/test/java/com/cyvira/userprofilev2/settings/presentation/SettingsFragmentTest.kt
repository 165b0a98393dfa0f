/*
 * Walks the settings reached from the signed-in user's profile menu: the full-screen picture,
 * help, terms and policy links, the data-practice switches, the blocked list and account deletion.
 * Helpers read what is shown in the topmost window and what a click starts without following it.
 * Backend effects are checked in the rule's state. The final logout is checked through
 * UserLoginStateManager and the screen the app ends on.
 */
package com.cyvira.userprofilev2.settings.presentation

import android.content.Intent
import android.view.View
import com.cyvira.android.launcher.AppDriver
import com.cyvira.userprofilev2.openProfile
import com.cyvira.common.utils.UserLoginStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @get:Rule
    val backend = BackendRule("user-dara")

    private fun AppDriver.shown(id: String): Boolean {
        val activity = current!!
        // Searches windows from the last one, so a dialog or full-screen window above the activity
        // is checked first; it returns false when no view with that id is found.
        return windows().reversed().firstNotNullOfOrNull { it.findViewById<View>(activity.resources.getIdentifier(id, "id", activity.packageName)) }?.isShown == true
    }

    /** Clicks [target] without following what it starts, and returns the intent it started. */
    private fun AppDriver.started(target: String): Intent {
        check(click(target))
        // nextStartedActivity removes the intent it returns, so each call reads the next launch.
        return shadowOf(current!!).nextStartedActivity
    }

    @Test
    fun settingsSaveYourDataUnblockOpenLinksDeleteTheAccountAndLogOut() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.openProfile("user-dara")
        // The profile picture, full screen.
        driver.step("click id:imageViewProfilePicture")
        assertTrue(driver.shown("imageViewFullScreenProfilePicture"))
        driver.step("back")

        driver.step("click id:btnMenu")
        driver.step("click Settings")
        assertTrue(driver.texts().contains("Version 0.2.4"))
        // The help and terms entries are checked by the address they open, without following it.
        assertEquals("https://brand.example/faq.html", driver.started("Help & Feedback").dataString)
        assertEquals("https://brand.example/terms.html", driver.started("Terms & Conditions").dataString)
        driver.step("click Our Policies")
        // For the first policy only the action is compared; the fourth is compared by its address.
        assertEquals(Intent.ACTION_VIEW, driver.started("id:firstPolicyLabel").action)
        assertEquals("https://legal.example/privacy", driver.started("id:fourthPolicyIcon").dataString)
        driver.step("back")

        // Your data: the switch is saved to the backend.
        driver.step("click Your Data")
        // The switches show the fetched values; the usage one going on is saved back first.
        driver.settleUntil(15000) { backend.state.dataPractices["user-dara"] != null }
        // Its reply lands first: a reply after the tap would set the screen, and so the switch, back.
        driver.settle(2000)
        // The sale switch is tapped once, and the backend value must then read true.
        driver.step("click id:personalInfoSaleSwitch")
        driver.settleUntil(15000) { backend.state.dataPractices["user-dara"]?.get("personal_info_sell") == true }
        assertEquals(true, backend.state.dataPractices["user-dara"]!!["personal_info_sell"])
        driver.step("back")

        // Blocked users: Eli is listed and unblocked after confirming.
        driver.step("click Blocked Profiles")
        assertTrue(driver.settleUntil(15000) { driver.texts().containsAll(listOf("Eli Novak", "eli_n")) })
        // btnUnblock is the row's button and btnUnBlock is the dialog's confirm; the two ids
        // differ only in case.
        driver.step("click id:btnUnblock")
        assertTrue(driver.texts().contains("Unblock eli_n?"))
        driver.step("click id:btnUnBlock")
        driver.settleUntil(15000) { backend.state.blocks.isEmpty() && !driver.texts().contains("eli_n") }
        assertTrue(backend.state.blocks.isEmpty())
        assertFalse(driver.texts().contains("eli_n"))
        driver.step("back")

        // Delete account: enabled after a five-second countdown, then deleted and logged out.
        driver.step("click Your Data")
        driver.step("click id:actionLabel")
        // The label Delete (4) shows that the countdown has started.
        assertTrue(driver.settleUntil { driver.texts().contains("Delete (4)") })
        // 5500 ms passes the five-second countdown with room to spare, so the delete button is
        // enabled when clicked.
        driver.settle(5500)
        driver.step("click id:deleteAccountDelete")
        // Then logged out as Log Out does: the login is cleared and the splash leads to login.
        driver.settleUntil(15000) { driver.current!!.javaClass.simpleName in listOf("NostraSplashActivity", "AuthActivity") }
        assertTrue("user-dara" in backend.state.deleted)
        assertFalse(UserLoginStateManager.isLoggedIn())
        // Either full class name is accepted, since the splash may already have moved on to login.
        assertTrue(driver.current!!.javaClass.name in listOf("com.cyvira.android.presentation.splash.NostraSplashActivity", "com.selrofen.nostra_login.ui.AuthActivity"))
    }
}
