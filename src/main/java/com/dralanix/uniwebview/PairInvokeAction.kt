/*
 * Passes one key and value string pair to the host web view's setKeyValue.
 */
package com.dralanix.uniwebview

class PairInvokeAction(private val key: String, private val value: String): (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        host.webView.setKeyValue(key, value)
    }
}
