/*
 * Maps a numeric code onto a WebSettings cache mode for the host's web view.
 */
package com.dralanix.uniwebview

import android.webkit.WebSettings

class CacheModeAction(private val mode: Int): (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        // Codes 1 to 3 pick the listed modes; 0, negative and any other code fall back to
        // LOAD_DEFAULT.
        host.webView.settings.cacheMode = when (mode) {
            1 -> WebSettings.LOAD_NO_CACHE
            2 -> WebSettings.LOAD_CACHE_ELSE_NETWORK
            3 -> WebSettings.LOAD_CACHE_ONLY
            else -> WebSettings.LOAD_DEFAULT
        }
    }
}
