/*
 * When invoked with a host, copies the stored value into its web view's allowHTTPAuthPopUpWindow.
 */
package com.dralanix.uniwebview

class SetAllowHttpAuthPopUpWindow(private val allowHttpAuthPopUpWindow: Boolean) :
    (WebViewHost) -> Unit {
    override operator fun invoke(h: WebViewHost) {
        h.webView.allowHTTPAuthPopUpWindow = allowHttpAuthPopUpWindow
    }
}
