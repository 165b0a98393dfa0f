/*
 * Packs four color components into one ARGB color and applies it to the host's web view and, if
 * set, the shared background view.
 */
package com.dralanix.uniwebview

import android.graphics.Color

class BackgroundColorAction(
    private val red: Float,
    private val green: Float,
    private val blue: Float,
    private val alpha: Float
) : (WebViewHost) -> Unit {
    override operator fun invoke(host: WebViewHost) {
        // Each component is multiplied by 255 and truncated, so 0.5 gives 127 and 1.0 gives 255.
        val factor = 255f
        val color = Color.argb(
            (alpha * factor).toInt(),
            (red * factor).toInt(),
            (green * factor).toInt(),
            (blue * factor).toInt()
        )
        host.webView.setBackgroundColor(color)

        WebViewHost.backgroundView?.setBackgroundColor(color)
    }
}
