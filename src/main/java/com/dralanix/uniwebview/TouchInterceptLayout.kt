/*
 * Routes touches for a layout tied to a WebViewHost. While the host is inspecting, this layout
 * intercepts every touch. A touch on a fully transparent pixel of the host's captured bitmap goes
 * to FrameLayout's default handling. Other touches that reach this layout are forwarded to the
 * host's web view. Outside inspecting mode, interception is left to FrameLayout.
 */
package com.dralanix.uniwebview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchInterceptLayout(context: Activity, private val inspector: WebViewHost) : FrameLayout(context) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (inspector.inspecting
            && event != null
            && inspector.targetView.height > 0
            && inspector.targetView.width > 0
        ) {
            // The bitmap is captured again on each event. Coordinates are then checked against its
            // size, and an x or y of exactly 0 counts as outside, so such touches go to the web
            // view.
            val bitmap = inspector.captureBitmap(null)
            if (event.y > 0.0f
                && event.y < bitmap.height.toFloat()
                && event.x > 0.0f
                && event.x < bitmap.width.toFloat()
            ) {
                val pixel: Int = bitmap.getPixel(event.x.toInt(), event.y.toInt())
                val red: Int = Color.red(pixel)
                val green: Int = Color.green(pixel)
                val blue: Int = Color.blue(pixel)
                val alpha: Int = Color.alpha(pixel)

                Logger2.instance.log(
                    LogLevel2.VERBOSE,
                    "Clicking on color: ($red, $green, $blue) @ $alpha"
                )

                // Touches on fully transparent pixels pass through to the views below.
                if (alpha == 0) {
                    return super.onTouchEvent(event)
                }
            }
        }
        return inspector.webView.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (inspector.inspecting) true else super.onInterceptTouchEvent(event)
    }
}
