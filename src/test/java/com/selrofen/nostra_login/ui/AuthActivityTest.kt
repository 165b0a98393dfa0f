/*
 * Drives the login screens under Robolectric through AppDriver against the backend rule: guest
 * entry, remote-config-driven sign-up buttons, age gates, legal links, and Google and Facebook
 * sign-in. The @Before method clears the session keys and resets remote config to the app's
 * defaults. The @After method puts the GoogleSignInStandIn and FacebookSignInStandIn switches
 * back, so one test's changes do not carry into the next. Two helpers share the guest path:
 * guestPage walks from app start to the guest form, and enterAge fills the age dialog. Tests check
 * the activity reached, toasts, login preferences and the backend state the rule exposes.
 */
package com.selrofen.nostra_login.ui

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.LinkAnnotation
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.RemoteConfigManager
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.After
import signin.FacebookSignInStandIn
import signin.GoogleSignInStandIn
import java.time.LocalDate
import java.time.Period
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun startBackend() {
        // Each test starts logged out, with the app's own remote config, once the app's start has set it.
        AppDriver().awaitAppStart()
        // Only these four keys are removed; any other key in this store, such as user_region, is
        // left as it is. commit writes synchronously, so the next activity started sees the
        // cleared session.
        NostraSharedPreferences.getLoginPreference().sharedPreferences.edit()
            .remove("user_id").remove("user_auth_token").remove("is_user_underage_in").remove("is_guest_login").commit()
        // Resetting to RemoteConfigManager's defaults undoes the maps that individual tests set
        // with setDefaultsAsync.
        Firebase.remoteConfig.setDefaultsAsync(RemoteConfigManager.getDefaults())
        Firebase.remoteConfig.fetchAndActivate()
    }

    @After
    fun stopBackend() {
        // Restores the values the tests rely on unless they change them: a non-null accountEmail,
        // cancelled false and consentGiven true. A test that fails midway still gets them reset
        // here.
        GoogleSignInStandIn.accountEmail = "tester@gmail.example"
        FacebookSignInStandIn.cancelled = false
        GoogleSignInStandIn.consentGiven = true
    }

    /** Opens the guest page from the app's start. */
    private fun guestPage(): AppDriver {
        val driver = AppDriver()
        driver.start(null)
        // Waits up to 20000 for AuthActivity to become current. The assertion below then fails
        // with the actual class name if the wait ran out.
        driver.settleUntil(20000) { driver.current is AuthActivity }
        assertEquals(AuthActivity::class.java.name, driver.current!!.javaClass.name)
        driver.step("click Continue as guest")
        // The guest page shows the user's country once the backend has answered.
        driver.settleUntil(15000) { "India" in driver.texts() }
        return driver
    }

    /** Types [age] into the age dialog and presses OK. */
    private fun enterAge(driver: AppDriver, age: String) {
        driver.step("click Select age")
        // getLatestAlertDialog is Robolectric's record of the most recently shown AlertDialog, so
        // this is the dialog the Select age click opened.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // A depth-first walk returns the first EditText in the tree, or null when there is none,
        // in which case the !! below fails the test.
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
        assertEquals("Age and country are required", ShadowToast.getTextOfLatestToast())
        // A non-numeric age is not taken.
        enterAge(driver, "abc")
        assertTrue("Select age" in driver.texts())
        enterAge(driver, "21")
        assertTrue("21" in driver.texts())

        // The country sheet lists the backend's countries.
        driver.step("click India")
        // The Boolean from settleUntil is asserted, so the test fails here if the sheet never
        // lists all three countries within the limit.
        assertTrue(driver.settleUntil(15000) { driver.texts().containsAll(listOf("United States", "United Kingdom", "Germany")) })
        driver.step("click United Kingdom")
        assertTrue("United Kingdom" in driver.texts())

        driver.step("click Continue")
        driver.settleUntil(15000) { driver.current?.javaClass?.simpleName == "NostraHomeActivity" }
        assertEquals("com.cyvira.android.presentation.home.ui.NostraHomeActivity", driver.current!!.javaClass.name)
        val prefs = NostraSharedPreferences.getLoginPreference()
        val userId = LoginPreference.getString(prefs, "user_id")!!
        // The stored token must map back to the stored user id in the backend's tokens map. This
        // shows the guest login created a session the backend knows.
        assertEquals(userId, backend.state.tokens[LoginPreference.getString(prefs, "user_auth_token")])
        assertTrue(LoginPreference.getBoolean(prefs, "is_guest_login"))
        // The region is kept as the lowercase code of the picked United Kingdom, not its display
        // name.
        assertEquals("gb", LoginPreference.getString(prefs, "user_region"))
        assertEquals(21, LoginPreference.getUserAge(prefs))
        // The guest's community feed shows the seeded posts.
        assertTrue(driver.settleUntil { "Welcome to Arcade Hub! Share your best runs here." in driver.texts() })
    }

    @Test
    fun theSignUpPageFollowsConsentCountryAndRemoteConfig() {
        // Remote config: Facebook on, and the box starts unticked for India.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("fb_login" to true, "precheck_tnc" to "{\"in\":false}"))
        Firebase.remoteConfig.fetchAndActivate()
        val driver = AppDriver()
        driver.start(AuthActivity::class.java.name)
        assertTrue(driver.settleUntil(15000) { driver.texts().containsAll(listOf("Google", "Facebook")) })
        // While the consent box is unticked, all three entry points must be disabled.
        assertFalse(driver.enabled("Google") || driver.enabled("Facebook") || driver.enabled("Continue as guest"))
        // toggle's result is asserted, and the view model's termsAccepted is then checked. This
        // ties the ticked box to the state the buttons follow.
        assertTrue(driver.toggle())
        assertTrue(driver.enabled("Google") && driver.enabled("Facebook"))
        assertTrue((driver.current as AuthActivity).viewModel.termsAccepted.value)
        driver.step("click Continue as guest")
        assertTrue("You are browsing as a guest" in driver.texts())

        // Without a remote value the built-in map ticks the box for India; the backend turns Facebook off.
        backend.state.remoteConfig["fb_login"] = false
        Firebase.remoteConfig.setDefaultsAsync(RemoteConfigManager.getDefaults())
        Firebase.remoteConfig.fetchAndActivate()
        // The same driver starts a fresh AuthActivity, which reads the newly activated config.
        driver.start(AuthActivity::class.java.name)
        assertTrue(driver.settleUntil(15000) { "Google" in driver.texts() })
        assertFalse("Facebook" in driver.texts())
        // No toggle precedes this check, so Google must be enabled from the moment the screen
        // shows.
        assertTrue(driver.enabled("Google"))
    }

    @Test
    fun underAgeUsersAreKeptOut() {
        // A US guest under 13 goes to the US under-age screen, which ends the task on back.
        val driver = guestPage()
        enterAge(driver, "12")
        driver.step("click India")
        driver.step("click United States")
        driver.step("click Continue")
        assertEquals("com.cyvira.community.presentation.ui.compliance.UnderAgeUSFlowActivity", driver.current!!.javaClass.name)
        val usScreen = driver.current!!
        // The screen reference is kept before the back step, so isFinishing is read on the
        // activity that received back.
        driver.step("back")
        assertTrue(usScreen.isFinishing)

        // An Indian user under 18 (as the Google login flags one) gets the dialog that ends the task.
        val prefs = NostraSharedPreferences.getLoginPreference()
        // putValue takes the value first and the key second. Together these writes leave the
        // session of an Indian user flagged as under 18.
        prefs.putValue("user-asha", "user_id")
        prefs.putValue("seed-token-asha", "user_auth_token")
        prefs.putValue("in", "user_region")
        prefs.putValue(true, "is_user_underage_in")
        // Started by name without going through login, so only the stored flags decide what the
        // home screen shows.
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        val home = driver.current!!
        // Pressing the dialog's button must finish the home activity that was captured before the
        // click.
        driver.step("click id:btnGoBackHome")
        assertTrue(home.isFinishing)
    }

    @Test
    fun legalLinksOpenTheirPages() {
        val driver = AppDriver()
        driver.start(null)
        // The app config the app's start fetches names the pages.
        driver.settleUntil(20000) {
            // Waits both for AuthActivity and for a non-empty value under the key the consent
            // links use, so the links are read only after the app config has been saved.
            driver.current is AuthActivity && NostraSharedPreferences.getLoginPreference()
                .sharedPreferences.getString("https://nostra.gg/terms.html", "").orEmpty().isNotEmpty()
        }
        val activity = driver.current as AuthActivity
        // Walks the view tree the same way as edit above, returning the first view that is a
        // Compose root.
        fun compose(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { compose(g.getChildAt(it)) } }
        val consent = compose(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(false)
            .firstNotNullOf { node -> node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull { it.text.startsWith("I agree") } }
        fun open(tag: String): String? {
            // Finds the clickable annotation with the given tag anywhere in the text and calls its
            // listener as a tap would. first throws if no annotation has that tag.
            val link = consent.getLinkAnnotations(0, consent.length).first { (it.item as LinkAnnotation.Clickable).tag == tag }.item
            (link as LinkAnnotation.Clickable).linkInteractionListener!!.onClick(link)
            // nextStartedActivity removes and returns the oldest intent the activity started, so
            // each call sees only the link just opened. dataString is null if nothing was started.
            return shadowOf(activity).nextStartedActivity?.dataString
        }
        assertEquals("https://legal.example/terms", open("Terms&Conditions"))
        assertEquals("https://legal.example/content", open("EULA"))
        assertEquals("https://legal.example/privacy", open("PrivacyPolicy"))
    }

    @Test
    fun aGoogleLoginPassesTheAgeRulesAndReachesHome() {
        val driver = AppDriver()
        driver.start(AuthActivity::class.java.name)
        driver.settleUntil(15000) { "Google" in driver.texts() }
        // A closed account picker shows its message.
        GoogleSignInStandIn.accountEmail = null
        driver.step("click Google")
        // The wait and the assertion after it look for the same toast, so a timed-out wait still
        // fails with the actual text.
        driver.settleUntil(15000) { ShadowToast.getTextOfLatestToast() == "USER_CANCELLED: errorMsg" }
        assertEquals("USER_CANCELLED: errorMsg", ShadowToast.getTextOfLatestToast())

        // Restored before the second click so the account picker returns an account this time.
        GoogleSignInStandIn.accountEmail = "tester@gmail.example"
        driver.step("click Google")
        driver.settleUntil(15000) { driver.current?.javaClass?.simpleName == "NostraHomeActivity" }
        assertEquals("com.cyvira.android.presentation.home.ui.NostraHomeActivity", driver.current!!.javaClass.name)
        val prefs = NostraSharedPreferences.getLoginPreference()
        val userId = LoginPreference.getString(prefs, "user_id")!!
        // The backend's users map is keyed by the stored user id, and the record it created holds
        // the signed-in name.
        assertEquals("Test User", backend.state.users[userId]!!.name)
        assertFalse(LoginPreference.getBoolean(prefs, "is_guest_login"))
        assertEquals("in", LoginPreference.getString(prefs, "user_region"))
        // The People API birthday (1998-05-17) makes an adult, whose age is kept.
        assertEquals(Period.between(LocalDate.of(1998, 5, 17), LocalDate.now()).years, LoginPreference.getUserAge(prefs))
    }

    @Test
    fun aFacebookLoginReachesHome() {
        // The backend's remote config turns Facebook on.
        val driver = AppDriver()
        driver.start(AuthActivity::class.java.name)
        assertTrue(driver.settleUntil(15000) { "Facebook" in driver.texts() })
        // A closed login dialog shows its message.
        FacebookSignInStandIn.cancelled = true
        driver.step("click Facebook")
        driver.settleUntil(15000) { ShadowToast.getTextOfLatestToast() == "Login canceled!" }
        assertEquals("Login canceled!", ShadowToast.getTextOfLatestToast())

        FacebookSignInStandIn.cancelled = false
        driver.step("click Facebook")
        driver.settleUntil(15000) { driver.current?.javaClass?.simpleName == "NostraHomeActivity" }
        assertEquals("com.cyvira.android.presentation.home.ui.NostraHomeActivity", driver.current!!.javaClass.name)
        val prefs = NostraSharedPreferences.getLoginPreference()
        // The stored id must exist in the backend's users map; the !! fails the test otherwise.
        val user = backend.state.users[LoginPreference.getString(prefs, "user_id")!!]!!
        // The name and large picture come from the Graph "me" answer.
        assertEquals("Fb Tester", user.name)
        assertEquals("https://graph.facebook.example/10203040506070809/picture?type=large", user.photo)
        assertFalse(LoginPreference.getBoolean(prefs, "is_guest_login"))
    }

    @Test
    fun theGoogleConsentScreenDecidesTheAgeSource() {
        // Set before any click so the Google flow stops at a consent request; the @After method
        // restores it.
        GoogleSignInStandIn.consentGiven = false
        // Starts AuthActivity on the given driver, clicks Google and waits until Robolectric
        // records an IntentSender request. It returns the activity and that request's code so the
        // caller can answer the request.
        fun consentScreen(driver: AppDriver): Pair<AuthActivity, Int> {
            driver.start(AuthActivity::class.java.name)
            driver.settleUntil(15000) { "Google" in driver.texts() }
            driver.step("click Google")
            driver.settleUntil(15000) { (driver.current as? AuthActivity)?.let { shadowOf(it).lastIntentSenderRequest } != null }
            val activity = driver.current as AuthActivity
            return activity to shadowOf(activity).lastIntentSenderRequest.requestCode
        }
        // Declined: the age and region screen opens on the user's country.
        val driver = AppDriver()
        val (declined, code) = consentScreen(driver)
        // dispatchResult hands the registered launcher a cancelled result with no data, which is
        // what declining the screen looks like to the activity.
        declined.activityResultRegistry.dispatchResult(code, android.app.Activity.RESULT_CANCELED, null)
        driver.settleUntil(15000) { driver.current?.javaClass?.simpleName == "SelectAgeAndRegionActivity" }
        assertEquals("com.selrofen.nostra_login.compliancelogin.SelectAgeAndRegionActivity", driver.current!!.javaClass.name)
        // The region extra is a serialized string, so contains checks for the country name inside
        // it rather than parsing it.
        assertTrue(driver.current!!.intent.getStringExtra("region")!!.contains("India"))

        // Approved: the People API birthday is read and the user reaches home.
        val (approved, code2) = consentScreen(driver)
        // code2 belongs to the second request on the same driver; the earlier code is not reused.
        approved.activityResultRegistry.dispatchResult(code2, android.app.Activity.RESULT_OK, android.content.Intent())
        driver.settleUntil(15000) { driver.current?.javaClass?.simpleName == "NostraHomeActivity" }
        assertEquals("com.cyvira.android.presentation.home.ui.NostraHomeActivity", driver.current!!.javaClass.name)
        assertEquals("in", LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "user_region"))
    }
}
