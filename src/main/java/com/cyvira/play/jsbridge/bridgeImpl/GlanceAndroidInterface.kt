/*
 * Gameplay bridge that JavaScript reaches as GlanceAndroidInterface. Each exposed method logs the
 * call and forwards it to the Listener, with the landscape and portrait requests mapped to
 * orientation callbacks.
 */
package com.cyvira.play.jsbridge.bridgeImpl

import android.webkit.JavascriptInterface

import com.cyvira.common.NostraLogger

class GlanceAndroidInterface(val listener: Listener)  {

    companion object {
        const val JS_INTERFACE_NAME = "GlanceAndroidInterface"
    }

    private val TAG = GlanceAndroidInterface::class.java.simpleName

    /**
     * Calls arrive on the WebView's JavaScript bridge thread, not the main thread, so
     * implementations that change orientation or views must switch threads themselves.
     */
    interface Listener {
        fun requestPortraitOrientation()
        fun requestLandscapeOrientation()
        fun quitGamePlay()
        fun enableGamePlayBackButton()
    }

    @JavascriptInterface
    fun quitGamePlay() {
        NostraLogger.debug(TAG, "JS 'quitGamePlay()' invoked.")
        listener.quitGamePlay()
    }

    @JavascriptInterface
    fun enableGamePlayBackButton() {
        NostraLogger.debug(TAG, "JS 'enableGamePlayBackButton()' invoked.")
        listener.enableGamePlayBackButton()
    }

    @JavascriptInterface
    fun openLandScapeMode() {
        NostraLogger.debug(TAG, "JS 'openLandScapeMode()' invoked.")
        listener.requestLandscapeOrientation()
    }

    @JavascriptInterface
    fun openPortraitMode() {
        NostraLogger.debug(TAG, "JS 'openPortraitMode()' invoked.")
        listener.requestPortraitOrientation()
    }
}
