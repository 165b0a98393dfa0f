/*
 * Builds and runs one Unity-driven web view on an activity. A container layout is added to the
 * activity's content view hidden and at zero size, with the web view filling it, and setFrame or
 * updateFrame then places it with margins. Insets become margins of the web view inside that
 * container, and they are applied again whenever they change or the frame moves. show, hide and
 * animateTo run one animation at a time on the container, record it in animation and hand its end
 * to listener objects. Key presses and those endings reach the host through messenger under
 * owner.name, and destroy undoes the setup and drops the host from the shared hosts map.
 */
package com.dralanix.uniwebview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

/**
 * The name a web view is known by on the host side.
 */
class WebViewOwner(val name: String)

/**
 * Space kept free around the web view inside its frame, in pixels.
 */
class Insets {
    var left = 0f
    var top = 0f
    var right = 0f
    var bottom = 0f
    /**
     * Called after every update; init points it at applyInsets, so a change to any inset re-lays
     * out the web view at once.
     */
    var onChanged: (() -> Unit)? = null

    fun update(left: Float, top: Float, right: Float, bottom: Float) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        onChanged?.invoke()
    }
}

/**
 * One web view on the host's activity: its frame on screen, show/hide/animate transitions, and
 * the events it sends. Created by [UniWebViewInterface.init]; every action object runs on it.
 */
class WebViewHost(val activity: Activity, name: String) {
    @JvmField
    val owner = WebViewOwner(name)

    @JvmField
    val messenger = MessageSender()

    /** The frame on screen: a touch-intercepting layout placed on the activity's content. */
    val container: TouchInterceptLayout = TouchInterceptLayout(activity, this)

    val webView: UniWebView = UniWebView(activity, this)

    /** The view the show/hide transitions act on. */
    @JvmField
    val contentView: View = container

    /** The running show/hide/animateTo animation, if any. */
    @JvmField
    var animation: Animation? = null

    val insets = Insets()

    /** Set by the host: allow remote debugging of this web view. */
    var debugEnabled: Boolean = false
        set(value) {
            field = value
            Flags.webContentsDebuggingEnabled = value
            // WebView's debugging switch applies to the whole process, so turning it on for one
            // host turns it on for every web view in the app.
            android.webkit.WebView.setWebContentsDebuggingEnabled(value)
        }

    /** While inspecting, touches on transparent pixels pass through to the views below. */
    var inspecting: Boolean = false

    /** The view whose pixels decide where touches go while inspecting. */
    val targetView: View
        get() = webView

    /**
     * The last rectangle given to setFrame: setFrame(10, 20, 300, 400) stores left 10, top 20,
     * right 310 and bottom 420. Transitions read its size and animateTo reads its origin; until
     * the first setFrame it is empty, so a slide before then moves 0 pixels.
     */
    private var frame = Rect(0, 0, 0, 0)

    init {
        // Hidden until show makes it visible.
        container.visibility = View.INVISIBLE
        container.addView(
            webView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Set only after the web view has been added with FrameLayout params, which applyInsets
        // needs in order to find its margins.
        insets.onChanged = { applyInsets() }
        // Key presses go to the host; back walks the page history, then reports the view done.
        webView.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            // Every pressed key, back included, is reported as its numeric key code as text; only
            // the press counts, so a key is not reported again on release.
            messenger.sendMessage(owner.name, WebViewEvent.WebViewKeyDown, keyCode.toString())
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    messenger.sendMessage(owner.name, WebViewEvent.WebViewDone, "")
                }
                // Back is always consumed here, so the web view never handles it itself.
                true
            } else {
                // Other keys fall through to the web view's own key handling.
                false
            }
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Added at 0 by 0 pixels, so nothing shows until setFrame sizes it; if the activity has no
        // content view, the container is never attached.
        content?.addView(container, FrameLayout.LayoutParams(0, 0))
        // Each new host takes backgroundView over from the host created before it.
        backgroundView = container
    }

    /** Moves and resizes the web view's frame. */
    fun setFrame(x: Int, y: Int, width: Int, height: Int) {
        frame = Rect(x, y, x + width, y + height)
        // Reuses the container's params when they are FrameLayout params; the new params are for a
        // container that has no such params, e.g. one never added to the content view.
        val params = (container.layoutParams as? FrameLayout.LayoutParams)
            ?: FrameLayout.LayoutParams(width, height)
        params.width = width
        params.height = height
        params.leftMargin = x
        // The margins place the frame's top-left corner inside the content view.
        params.topMargin = y
        container.layoutParams = params
        // Applied again so the insets stay in force after the move.
        applyInsets()
    }

    /**
     * Sets the frame and the zoom range, then runs [script] (if any) on the page.
     */
    fun updateFrame(x: Int, y: Int, width: Int, height: Int, minScale: Float, maxScale: Float, script: String): Any? {
        setFrame(x, y, width, height)
        // Zoom is allowed only when the range has room: minScale 1 with maxScale 3 turns it on,
        // and equal scales turn it off. The on-screen zoom buttons stay hidden either way.
        webView.settings.setSupportZoom(maxScale > minScale)
        webView.settings.builtInZoomControls = maxScale > minScale
        webView.settings.displayZoomControls = false
        if (script.isNotEmpty()) {
            webView.evaluateJavascript(script, null)
        }
        // Nothing is returned but Unit, typed as Any?.
        return Unit
    }

    private fun applyInsets() {
        (webView.layoutParams as? FrameLayout.LayoutParams)?.let {
            // Fractions are dropped: an inset of 12.7 becomes a 12-pixel margin.
            it.leftMargin = insets.left.toInt()
            it.topMargin = insets.top.toInt()
            it.rightMargin = insets.right.toInt()
            it.bottomMargin = insets.bottom.toInt()
            webView.layoutParams = it
        }
    }

    fun load(url: String) {
        webView.loadUrl(url)
    }

    /**
     * Shows the web view, optionally fading and/or sliding in from [edge] (0 none, 1 top, 2 left,
     * 3 bottom, 4 right) over [duration] seconds; ShowTransitionFinished follows.
     */
    fun show(fade: Boolean, edge: Int, duration: Float, identifier: String): Boolean {
        // A second show, hide or animateTo while one is recorded returns false and changes
        // nothing.
        if (animation != null) return false
        container.visibility = View.VISIBLE
        // Raised above its sibling views in the content view, such as another host's container.
        container.bringToFront()
        transition(true, fade, edge, duration, identifier)
        return true
    }

    /** Hides the web view with the same transitions as [show]; HideTransitionFinished follows. */
    fun hide(fade: Boolean, edge: Int, duration: Float, identifier: String): Boolean {
        if (animation != null) return false
        transition(false, fade, edge, duration, identifier)
        return true
    }

    private fun transition(show: Boolean, fade: Boolean, edge: Int, duration: Float, identifier: String) {
        val set = AnimationSet(true)
        if (fade) {
            set.addAnimation(if (show) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f))
        }
        val w = frame.width().toFloat()
        val h = frame.height().toFloat()
        // The slide's start point for show and end point for hide lies one frame size beyond the
        // chosen edge. With a 300 by 400 frame, edge 1 gives (0, -400), so show slides down into
        // place from just above it; edge 0 or any other number slides nothing.
        val offset = when (edge) {
            1 -> 0f to -h
            2 -> -w to 0f
            3 -> 0f to h
            4 -> w to 0f
            else -> null
        }
        offset?.let { (dx, dy) ->
            set.addAnimation(
                if (show) TranslateAnimation(dx, 0f, dy, 0f) else TranslateAnimation(0f, dx, 0f, dy)
            )
        }
        // Seconds become milliseconds with the fraction dropped, so 0.5 gives 500. With no fade
        // and no edge, the empty set still runs this long before its listener hears the end.
        set.duration = (duration * 1000).toLong()
        // Once the set ends, the view returns to its normal place and opacity instead of keeping
        // the last frame.
        set.fillAfter = false
        set.setAnimationListener(TransitionFinishedListener(this, show, identifier))
        // Recorded before starting, so show, hide and animateTo refuse to overlap it.
        animation = set
        contentView.startAnimation(set)
    }

    /**
     * Moves the frame to the new position and size over [duration] seconds after [delay] seconds;
     * AnimateToFinished follows.
     */
    fun animateTo(x: Int, y: Int, width: Int, height: Int, duration: Float, delay: Float, identifier: String): Boolean {
        if (animation != null) return false
        // The offset is measured from the current frame origin: frame left 100 and x 250 move the
        // view 150 pixels right. Only the position is animated; the new width and height go to the
        // listener together with x and y.
        val move = TranslateAnimation(0f, (x - frame.left).toFloat(), 0f, (y - frame.top).toFloat())
        move.duration = (duration * 1000).toLong()
        // The delay is in seconds too, so 0.2 waits 200 ms before the move starts.
        move.startOffset = (delay * 1000).toLong()
        move.setAnimationListener(AnimateToFinishedListener(this, x, y, width, height, identifier))
        animation = move
        contentView.startAnimation(move)
        return true
    }

    /** Draws the web view into a bitmap ([rect] picks a part of it, null the whole view). */
    fun captureBitmap(rect: Rect?): Bitmap {
        val view = targetView
        // At least 1 by 1, because a bitmap cannot be created with a zero size, e.g. before
        // layout.
        val width = view.width.coerceAtLeast(1)
        val height = view.height.coerceAtLeast(1)
        val full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(full))
        if (rect == null) return full
        val r = Rect(rect)
        // Rect.intersect clips r to the view in place, and a rect lying wholly outside gives the
        // full picture instead. Rect (50, 50, 200, 200) on a 100 by 100 view crops to (50, 50,
        // 100, 100), a 50 by 50 bitmap.
        if (!r.intersect(0, 0, width, height)) return full
        return Bitmap.createBitmap(full, r.left, r.top, r.width(), r.height())
    }

    /** Removes the web view from the screen and forgets it. */
    fun destroy() {
        // Cancelled and cleared first, so no running transition outlives the view.
        animation?.cancel()
        animation = null
        webView.stopLoading()
        (container.parent as? ViewGroup)?.removeView(container)
        webView.destroy()
        hosts.remove(owner.name)
    }

    companion object {
        /** The frame of the newest web view; background colour changes reach it too. */
        var backgroundView: View? = null

        /** Every live web view by name. */
        val hosts: MutableMap<String, WebViewHost> = linkedMapOf()
    }
}
