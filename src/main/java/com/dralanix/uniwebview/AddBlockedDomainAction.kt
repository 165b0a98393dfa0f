/*
 * Adds one domain to the host web view's block rules.
 */
package com.dralanix.uniwebview

class AddBlockedDomainAction(private val domain: String): (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        host.webView.blockRules.domains.add(domain)
    }
}
