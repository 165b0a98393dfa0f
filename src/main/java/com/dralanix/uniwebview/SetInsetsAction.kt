/*
 * Passes the left, top, right and bottom inset values to the host's insets through update.
 */
package com.dralanix.uniwebview

class SetInsetsAction(
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float
) : (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        host.insets.update(left, top, right, bottom)
    }
}
