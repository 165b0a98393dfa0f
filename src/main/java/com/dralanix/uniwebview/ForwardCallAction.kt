/*
 * Forwards a frame origin, size, scale bounds and script string to the host's updateFrame, and
 * returns whatever that call returns.
 */
package com.dralanix.uniwebview

class ForwardCallAction (
    private val originX: Int,
    private val originY: Int,
    private val width: Int,
    private val height: Int,
    private val minScale: Float,
    private val maxScale: Float,
    private val script: String
): (WebViewHost) -> Any? {
    override operator fun invoke(host: WebViewHost): Any? {
        return host.updateFrame(originX, originY, width, height, minScale, maxScale, script)
    }
}
