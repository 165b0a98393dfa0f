/*
 * Maps a flag onto over-scroll modes: true gives OVER_SCROLL_ALWAYS and false gives
 * OVER_SCROLL_NEVER.
 */
package com.dralanix.uniwebview

import android.view.View

class OverScrollModeAction(private val enabled: Boolean) : (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        val mode = if (enabled) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
        host.webView.overScrollMode = mode
    }
}
