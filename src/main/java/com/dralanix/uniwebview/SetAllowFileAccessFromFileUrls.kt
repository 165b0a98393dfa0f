/*
 * When invoked with a host, copies the stored value into its web view's
 * allowFileAccessFromFileURLs setting.
 */
package com.dralanix.uniwebview

class SetAllowFileAccessFromFileUrls(private val allowFileAccessFromFileUrls: Boolean) :
    (WebViewHost) -> Unit {
    override fun invoke(h: WebViewHost) {
        h.webView.settings.allowFileAccessFromFileURLs = allowFileAccessFromFileUrls
    }
}
