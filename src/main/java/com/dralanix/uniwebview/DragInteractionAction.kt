/*
 * Passes an on or off flag for drag interaction to the host's web view.
 */
package com.dralanix.uniwebview

class DragInteractionAction(private val enabled: Boolean): (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        host.webView.setDragInteractionEnabled(enabled)
    }
}
