/*
 * Exposes launch, finish and config calls plus two JSON getters to page JavaScript under
 * INTERFACE_NAME. The three call-throughs log and then hand off to the listener unchanged, on
 * whatever thread the bridge calls them. The getters build their JSON answer here.
 */
package com.cyvira.play.jsbridge.bridgeImpl

import android.webkit.JavascriptInterface
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.play.jsbridge.bridge.NostraAppWebInterface
import org.json.JSONObject

/**
 * "NostraAppWebInterface" of web games and 3D posts: the page launches or finishes a game and asks
 * for app, auth and config data; the listener does the app-side work.
 */
class NostraAppWebInterfaceImpl(val listener: NostraAppWebInterface.Listener) : NostraAppWebInterface {

    companion object {
        const val INTERFACE_NAME = "NostraAppWebInterface"
        private val TAG: String = NostraAppWebInterfaceImpl::class.java.simpleName
    }

    @JavascriptInterface
    override fun launchGame(gameId: String) {
        NostraLogger.debug(TAG, "JS 'launchGame()' invoked: $gameId")
        listener.onLaunchGame(gameId)
    }

    @JavascriptInterface
    override fun finishGame() {
        NostraLogger.debug(TAG, "JS 'finishGame()' invoked.")
        listener.finishGame()
    }

    /** Package name and version of the app, as JSON. */
    @JavascriptInterface
    override fun getAppInfo(): String {
        val json = JSONObject()
        // On failure the keys added so far stay, so the page may get {} or a partial object;
        // platform is added last.
        try {
            val app = NostraAppProvider.getApp() as android.content.Context
            val info = app.packageManager.getPackageInfo(app.packageName, 0)
            json.put("packageName", app.packageName)
            json.put("versionName", info.versionName)
            json.put("platform", "android")
        } catch (e: Exception) {
            NostraLogger.error(TAG, "getAppInfo failed: ${e.message}")
        }
        return json.toString()
    }

    /** The signed-in user's id and access token, as JSON. */
    @JavascriptInterface
    override fun getAuthInfo(): String {
        val json = JSONObject()
        json.put("userId", UserLoginStateManager.getUserId())
        // A missing token is sent as an empty string, so the key is always present.
        json.put("accessToken", UserLoginStateManager.getAccessToken() ?: "")
        return json.toString()
    }

    @JavascriptInterface
    override fun getConfig() {
        // Nothing is returned to the page; any reply is up to the listener.
        listener.provideGameConfig()
    }
}
