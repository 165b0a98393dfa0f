/*
 * Checks that an AppsFlyer deep-link result reaches its screen. A stored session makes app start
 * land on the home activity. A DeepLinkResult whose deep_link_value is notifications is then
 * handed straight to a new FooterEventListener. The test passes once the driver's current activity
 * becomes NotificationsActivity within the wait.
 */
package deeplink

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.appsflyer.NostraAppsFlyerHelper
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class FooterEventListenerTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun aFoundDeepLinkReachesItsScreenThroughTheSplash() {
        val login = NostraSharedPreferences.getLoginPreference()
        // As elsewhere, putValue takes the value before the key. The stored id and token make app
        // start log straight in, so the wait below can reach home.
        login.putValue("user-asha", "user_id")
        login.putValue("seed-token-asha", "user_auth_token")
        val driver = AppDriver()
        driver.start(null)
        driver.settleUntil(15000) { driver.current?.javaClass?.name == "com.cyvira.android.presentation.home.ui.NostraHomeActivity" }

        // AppsFlyer hands its result to the listener the start-up initializer subscribed
        val link = DeepLink.AFInAppEventType(JSONObject().put("deep_link_value", "notifications").put("deep_link_sub1", "{}"))
        // The DeepLinkResult is built with no error, so the listener takes the found-link path.
        FooterEventListener(NostraAppsFlyerHelper()).onDeepLinking(DeepLinkResult(link, null))
        driver.settleUntil(15000) { driver.current?.javaClass?.name == "com.cyvira.community.presentation.ui.notifications.NotificationsActivity" }
        assertEquals("com.cyvira.community.presentation.ui.notifications.NotificationsActivity", driver.current!!.javaClass.name)
    }
}
