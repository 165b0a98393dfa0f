/*
 * Drives the home screen through AppDriver with a seeded user logged in. It checks which
 * ViewPager2 page each bottom tab selects, where the fifth tab leads for a user and for a guest,
 * and what the header icons open. Each test stores the login itself, because its rule names no
 * user.
 */
package com.cyvira.android.presentation.home.ui

import androidx.viewpager2.widget.ViewPager2
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class NostraHomeActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theBottomNavigationSwitchesTabsAndBackReturnsToConnect() {
        // The login is written before the driver starts the activity, so the home screen reads it
        // on creation.
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-asha", "user_id")
        login.putValue("seed-token-asha", "user_auth_token")
        val driver = AppDriver()
        driver.start(NostraHomeActivity::class.java.name)
        val activity = driver.current!!
        // The id is looked up by its resource name at run time, so the view is found without
        // importing the app's R class.
        val pager = activity.findViewById<ViewPager2>(activity.resources.getIdentifier("viewPager", "id", activity.packageName))!!
        assertEquals(0, pager.currentItem)

        // Tabs do not map to pages in order: the third tab selects page 2, and the first tab
        // selects page 3.
        driver.step("click id:thirdTab")
        assertEquals(2, pager.currentItem)
        driver.step("click id:firstTab")
        assertEquals(3, pager.currentItem)
        // Back from any other page returns the pager to page 0 instead of leaving home.
        driver.step("back")
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun quickOpensUnityForAUserAndLoginForAGuest() {
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-asha", "user_id")
        login.putValue("seed-token-asha", "user_auth_token")
        val driver = AppDriver()
        driver.start(NostraHomeActivity::class.java.name)

        driver.step("click id:fifthTab")
        assertEquals("com.cyvira.android.presentation.unity.NostraUnityActivity", driver.current!!.javaClass.name)
        // Finishing the opened screen and settling for 300 ms brings the driver back to home
        // before the next click.
        driver.current!!.finish()
        driver.settle(300)

        // With the guest flag set, the same tab opens the login screen instead of Unity.
        login.putValue(true, "is_guest_login")
        driver.step("click id:fifthTab")
        assertEquals("com.selrofen.nostra_login.ui.AuthActivity", driver.current!!.javaClass.name)
    }

    @Test
    fun theHeaderOpensNotificationsAndTheProfile() {
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-asha", "user_id")
        login.putValue("seed-token-asha", "user_auth_token")
        val driver = AppDriver()
        driver.start(NostraHomeActivity::class.java.name)

        driver.step("click id:headerActionIcon")
        assertEquals("com.cyvira.community.presentation.ui.notifications.NotificationsActivity", driver.current!!.javaClass.name)
        driver.current!!.finish()
        driver.settle(300)

        driver.step("click id:avatarImage")
        assertEquals("com.cyvira.userprofilev2.ProfileActivity", driver.current!!.javaClass.name)
    }
}
