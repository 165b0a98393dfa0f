/*
 * Starts the app from its manifest launcher, with no activity named, and checks where the splash
 * screen routes. It checks the version text on screen, the route to login when no user is stored,
 * and the route to home when a login is stored.
 */
package com.cyvira.android.presentation.splash

import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NostraSplashActivityTest {

    @Test
    fun startsFromTheManifestAndShowsTheSplash() {
        val driver = AppDriver()
        // Passing null makes the driver start the manifest's launcher activity.
        driver.start(null)
        assertEquals(NostraSplashActivity::class.java.name, driver.current!!.javaClass.name)
        // The message lists every visible text, so a failure shows what the splash actually
        // displayed.
        assertTrue(driver.texts().toString(), "v0.2.4" in driver.texts())
    }

    @Test
    fun aLoggedOutUserGoesOnToLogin() {
        val driver = AppDriver()
        driver.start(null)
        // Up to 15000 ms is allowed, because the splash forwards only after its startup work
        // finishes.
        driver.settleUntil(15000) { driver.current?.javaClass?.name == "com.selrofen.nostra_login.ui.AuthActivity" }
        assertEquals("com.selrofen.nostra_login.ui.AuthActivity", driver.current!!.javaClass.name)
    }

    @Test
    fun aLoggedInUserGoesOnToHome() {
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-1", "user_id")
        login.putValue("token-1", "user_auth_token")
        val driver = AppDriver()
        driver.start(null)
        driver.settleUntil(15000) { driver.current?.javaClass?.name == "com.cyvira.android.presentation.home.ui.NostraHomeActivity" }
        assertEquals("com.cyvira.android.presentation.home.ui.NostraHomeActivity", driver.current!!.javaClass.name)
    }
}
