/*
 * Turns the web view's downloader on or off when invoked.
 */
package com.dralanix.uniwebview

class DownloaderFlagAction(private val enabled: Boolean): (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        host.webView.downloader.enabled = enabled
    }
}
