/*
 * Registers bridge objects on the host's game WebView under a JavaScript name, and does nothing
 * while that WebView is null.
 */
package com.cyvira.play.jsbridge

import android.webkit.WebView

interface JsBridgeHost {

    val gameWebView: WebView?

    fun addBridge(webView: WebView?, bridge: Any, name: String) {
        webView?.addJavascriptInterface(bridge, name)
    }

    fun addJsBridge(bridge: Any, name: String) {
        gameWebView?.apply {
            addBridge(gameWebView, bridge, name)
        }
    }
}
