/*
 * Adds one domain to the host web view's allow rules.
 */
package com.dralanix.uniwebview

class AddDomainAction(private val domain: String): (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        host.webView.allowRules.domains.add(domain)
    }
}
