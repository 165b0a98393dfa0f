package com.selrofen.nostra_login.ui

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.BackendStandIn
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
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

    /** Opens the guest page from the app's start. */
    private fun guestPage(): AppDriver {
        val driver = AppDriver()
        driver.start(null)
        driver.settle(4000)
        assertEquals(AuthActivity::class.java.name, driver.current!!.javaClass.name)
        driver.step("click Continue as guest")
        driver.settle(1000)
        return driver
    }

    /** Types [age] into the age dialog and presses OK. */
    private fun enterAge(driver: AppDriver, age: String) {
        driver.step("click Select age")
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        fun edit(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { edit(group.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText(age)
        driver.step("click OK")
    }

    @Test
    fun aGuestPicksAgeAndCountryAndReachesHome() {
        val driver = guestPage()
        // The country starts on the user's, from the backend's country list.
        assertTrue(driver.texts().toString(), "India" in driver.texts())

        // No age: refused with the page's message.
        driver.step("click Continue")
        assertEquals("Please sign in to continue", ShadowToast.getTextOfLatestToast())
        // A non-numeric age is not taken.
        enterAge(driver, "abc")
        assertTrue("Select age" in driver.texts())
        enterAge(driver, "21")
        assertTrue("21" in driver.texts())

        // The country sheet lists the backend's countries.
        driver.step("click India")
        driver.settle(1000)
        assertTrue(driver.texts().containsAll(listOf("United States", "United Kingdom", "Germany")))
        driver.step("click United Kingdom")
        assertTrue("United Kingdom" in driver.texts())

        driver.step("click Continue")
        driver.settle(3000)
        assertEquals("com.cyvira.android.presentation.home.ui.NostraHomeActivity", driver.current!!.javaClass.name)
        val prefs = NostraSharedPreferences.getLoginPreference()
        val userId = LoginPreference.getString(prefs, "user_id")!!
        assertEquals(userId, backend.state.tokens[LoginPreference.getString(prefs, "user_auth_token")])
        assertTrue(LoginPreference.getBoolean(prefs, "is_guest_login"))
        assertEquals("gb", LoginPreference.getString(prefs, "user_region"))
        assertEquals(21, LoginPreference.getUserAge(prefs))
    }
}
