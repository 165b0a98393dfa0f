/*
 * Opens the home screen's third tab and checks its WebView. It covers the page URL served by the
 * backend, the four JavaScript bridges and back handling once the page asks for it. It also covers
 * calls the page makes into the bridges to test installed packages, open view links and launch
 * apps. openPlayTab serves both tests and returns the WebView only after it has loaded a URL.
 */
package com.cyvira.play.gamediscovery.presentation.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.webkit.WebView
import com.cyvira.android.launcher.AppDriver
import com.cyvira.play.jsbridge.bridgeImpl.AndroidUtilsJavascriptBridgeImpl
import com.cyvira.play.jsbridge.bridgeImpl.GameCenterBridgeImpl
import com.cyvira.play.jsbridge.bridgeImpl.GameCenterUtilsBridgeImpl
import com.cyvira.play.jsbridge.bridgeImpl.NostraBridgeImpl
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
class PlayTabFragmentTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    private fun openPlayTab(driver: AppDriver): WebView {
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.step("click id:thirdTab")
        val activity = driver.current!!
        // The id is looked up by name with getIdentifier. If no such id exists it gives 0,
        // findViewById then gives null, and the safe call in the wait below copes with that.
        val id = activity.resources.getIdentifier("gamePlayWebView", "id", activity.packageName)
        // The page's address comes from the backend.
        driver.settleUntil(15000) { activity.findViewById<WebView>(id)?.let { shadowOf(it).lastLoadedUrl } != null }
        return activity.findViewById(id)!!
    }

    @Test
    fun thePlayTabLoadsItsPageWithTheBridgesAndBackGoesToThePage() {
        val driver = AppDriver()
        val webView = openPlayTab(driver)
        val page = shadowOf(webView)
        assertEquals("${backend.baseUrl}/media/play/index.html", page.lastLoadedUrl)
        assertTrue(page.getJavascriptInterface("AndroidUtils") is AndroidUtilsJavascriptBridgeImpl)
        assertTrue(page.getJavascriptInterface("NostraBridge") is NostraBridgeImpl)
        assertTrue(page.getJavascriptInterface("GameCenterBridge") is GameCenterBridgeImpl)
        assertTrue(page.getJavascriptInterface("GameCenterUtilsBridge") is GameCenterUtilsBridgeImpl)

        (page.getJavascriptInterface("GameCenterBridge") as GameCenterBridgeImpl).enablePWABackButton(true)
        driver.step("back")
        assertEquals("try{backbuttonPressed();}catch(e){console.log(e);}", page.lastEvaluatedJavascript)
        assertEquals("com.cyvira.android.presentation.home.ui.NostraHomeActivity", driver.current!!.javaClass.name)
    }

    @Test
    fun thePageCallsTheBridges() {
        val driver = AppDriver()
        val page = shadowOf(openPlayTab(driver))
        val activity = driver.current!!
        val utils = page.getJavascriptInterface("GameCenterUtilsBridge") as GameCenterUtilsBridgeImpl
        // A package installed in the shadow package manager is seen by isAppInstalled. A name
        // never installed gives false.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.games.drift" })
        assertTrue(utils.isAppInstalled("com.games.drift"))
        assertFalse(utils.isAppInstalled("com.games.missing"))

        (page.getJavascriptInterface("AndroidUtils") as AndroidUtilsJavascriptBridgeImpl)
            .launchIntent(Intent.ACTION_VIEW, "https://games.example/skyrunner")
        val launched = shadowOf(activity.application).nextStartedActivity
        // Comparing pairs checks the action and the data in one assertion.
        assertEquals(Intent.ACTION_VIEW to "https://games.example/skyrunner", launched.action to launched.dataString)

        // With a plain deeplink, the started intent carries the link as its data.
        utils.launchApp("com.games.drift", "driftking://race/7")
        assertEquals("driftking://race/7", shadowOf(activity.application).nextStartedActivity.dataString)
        // A deeplink that names a component of the app opens only as a browsable link.
        utils.launchApp("com.games.drift", "intent:#Intent;component=${activity.packageName}/com.cyvira.android.presentation.home.ui.NostraHomeActivity;end")
        val deeplink = shadowOf(activity.application).nextStartedActivity
        // A null component together with CATEGORY_BROWSABLE shows the intent: URI lost its
        // explicit component. It therefore cannot open the app's own home activity directly.
        assertEquals(null to true, deeplink.component to deeplink.hasCategory(Intent.CATEGORY_BROWSABLE))
    }
}
