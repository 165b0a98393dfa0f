/*
 * Passes the given default font size to the host's web view.
 */
package com.dralanix.uniwebview

class DefaultFontSizeAction(private val fontSize: Int): (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        host.webView.setDefaultFontSize(fontSize)
    }
}
