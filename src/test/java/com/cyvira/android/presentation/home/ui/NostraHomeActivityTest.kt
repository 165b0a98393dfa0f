package com.cyvira.android.presentation.home.ui

import androidx.viewpager2.widget.ViewPager2
import backend.BackendStandIn
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NostraHomeActivityTest {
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
    fun theBottomNavigationSwitchesTabsAndBackReturnsToConnect() {
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-asha", "user_id")
        login.putValue("seed-token-asha", "user_auth_token")
        val driver = AppDriver()
        driver.start(NostraHomeActivity::class.java.name)
        val activity = driver.current!!
        val pager = activity.findViewById<ViewPager2>(activity.resources.getIdentifier("viewPager", "id", activity.packageName))!!
        assertEquals(0, pager.currentItem)

        driver.step("click id:thirdTab")
        assertEquals(2, pager.currentItem)
        driver.step("click id:firstTab")
        assertEquals(3, pager.currentItem)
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
        driver.current!!.finish()
        driver.settle(300)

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
