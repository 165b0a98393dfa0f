/*
 * Contract for a bridge that answers a page's questions about the app, screen geometry and device
 * state, and launches intents or handles game clicks for it.
 */
package com.cyvira.play.jsbridge.bridge

interface AndroidUtilsJavascriptBridge {
    fun handleGameClick(sponsorUrl: String?, gameUrl: String?)

    fun launchIntent(intentAction: String?, intentData: String?)
    fun getApplicationPackageName(): String

    fun getBuildVersionCode(): Int

    fun getStatusBarHeight(): Int

    fun getScreenDensity(): Int
    val navigationBarHeight: Int

    val screenHeight: Int

    val screenWidth: Int

    val isKeyguardLocked: Boolean

    val isNetworkConnected: Boolean
}
