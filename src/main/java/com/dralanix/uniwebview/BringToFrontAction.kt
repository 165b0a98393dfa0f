/*
 * Raises the host's container to the front of its parent's view order when invoked.
 */
package com.dralanix.uniwebview

object BringToFrontAction: (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        host.container.bringToFront()
    }
}
