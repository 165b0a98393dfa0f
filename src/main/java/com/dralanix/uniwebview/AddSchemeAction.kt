/*
 * Adds one scheme to the scheme filter inside the web view's block rules.
 */
package com.dralanix.uniwebview

class AddSchemeAction(private val scheme: String): (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        host.webView.blockRules.schemeFilter.schemes.add(scheme)
    }
}
