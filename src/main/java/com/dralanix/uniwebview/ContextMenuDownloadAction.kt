/*
 * Passes the flag to the web view's setting for sending download events from context menus.
 */
package com.dralanix.uniwebview

class ContextMenuDownloadAction(private val enabled: Boolean): (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        host.webView.setSendDownloadEventForContextMenu(enabled)
    }
}
