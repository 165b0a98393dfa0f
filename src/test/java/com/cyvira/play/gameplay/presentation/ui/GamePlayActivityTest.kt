/*
 * Follows one web game from the play tab into GamePlayActivity. A NostraBridge click opens it;
 * back first goes back inside the page's history, and once the page can't go back and has enabled
 * its back button, back is handed to the page as backPressNotifyScript. A launchGame call through
 * the app web interface then brings up a second game in landscape, and quitGamePlay finishes that
 * screen. The web view is always read again through webView, because after launchGame a different
 * activity can be current.
 */
package com.cyvira.play.gameplay.presentation.ui

import android.content.pm.ActivityInfo
import android.webkit.WebView
import com.cyvira.android.launcher.AppDriver
import com.cyvira.play.jsbridge.bridgeImpl.GlanceAndroidInterface
import com.cyvira.play.jsbridge.bridgeImpl.NostraAppWebInterfaceImpl
import com.cyvira.play.jsbridge.bridgeImpl.NostraBridgeImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class GamePlayActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    /**
     * Reads the binding of whatever activity is current; the cast fails if the current screen is
     * not GamePlayActivity.
     */
    private fun webView(driver: AppDriver) = (driver.current as GamePlayActivity).mBinding.webView

    @Test
    fun aWebGameOpensBackGoesBackInItOrLeavesAndLaunchGameReachesTheApp() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.step("click id:thirdTab")
        // Fixed settle times rather than conditions: the tab's page and the game screen are taken
        // to be ready after them.
        driver.settle(1000)
        val home = driver.current!!
        val playTab = home.findViewById<WebView>(home.resources.getIdentifier("gamePlayWebView", "id", home.packageName))!!
        val sky = "${backend.baseUrl}/media/play/skyrunner.html"
        (shadowOf(playTab).getJavascriptInterface("NostraBridge") as NostraBridgeImpl).handleGameClick("skyrunner", sky)
        driver.settle(500)
        val game = shadowOf(webView(driver))
        assertEquals(sky, game.lastLoadedUrl)

        // The shadow's history flag picks the branch: true makes back call goBack once, and false
        // with the Glance back button enabled sends the notify script instead.
        game.setCanGoBack(true)
        driver.step("back")
        assertEquals(1, game.goBackInvocations)
        game.setCanGoBack(false)
        val glance = game.getJavascriptInterface(GlanceAndroidInterface.JS_INTERFACE_NAME) as GlanceAndroidInterface
        glance.enableGamePlayBackButton()
        driver.step("back")
        assertEquals((driver.current as GamePlayActivity).backPressNotifyScript, game.lastEvaluatedJavascript)
        // The request is checked on the activity; SENSOR_LANDSCAPE allows either landscape side.
        glance.openLandScapeMode()
        driver.settle(100)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, driver.current!!.requestedOrientation)

        val drift = "${backend.baseUrl}/media/play/driftking.html"
        (game.getJavascriptInterface(NostraAppWebInterfaceImpl.INTERFACE_NAME) as NostraAppWebInterfaceImpl)
            .launchGame("""{"id":"driftking","gameUrl":"$drift","isLandscape":true}""")
        // launchGame takes a JSON string; isLandscape true is why the new game screen still asks
        // for sensor landscape.
        driver.settle(500)
        assertEquals(drift, shadowOf(webView(driver)).lastLoadedUrl)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, driver.current!!.requestedOrientation)

        // Kept so that finishing can be checked on this exact activity after quitGamePlay.
        val second = driver.current!!
        (shadowOf(webView(driver)).getJavascriptInterface(GlanceAndroidInterface.JS_INTERFACE_NAME) as GlanceAndroidInterface).quitGamePlay()
        driver.settle(300)
        assertTrue(second.isFinishing)
    }
}
