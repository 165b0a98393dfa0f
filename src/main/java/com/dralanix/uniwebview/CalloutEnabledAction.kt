/*
 * Passes an on or off flag for callouts to the host's web view.
 */
package com.dralanix.uniwebview

class CalloutEnabledAction(private val enabled: Boolean): (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        host.webView.setCalloutEnabled(enabled)
    }
}
