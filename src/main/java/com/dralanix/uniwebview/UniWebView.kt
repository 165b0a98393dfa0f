/*
 * Matches URLs against domain and scheme rules and builds the web view that applies them through
 * the WebViewConfig client installed in its constructor. Settings from Flags are read once at
 * construction, while the setters here change one live web view. Extra headers are attached in the
 * loadUrl override.
 */
package com.dralanix.uniwebview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.MotionEvent
import android.webkit.WebView

/**
 * Domains and URL schemes a rule set matches.
 */
class UrlRules {
    class SchemeFilter {
        val schemes: MutableSet<String> = linkedSetOf()
    }

    val domains: MutableSet<String> = linkedSetOf()
    val schemeFilter = SchemeFilter()

    /** True when [uri]'s host is one of the domains (or a sub-domain of one), or its scheme is listed. */
    fun matches(uri: Uri): Boolean {
        val host = uri.host?.lowercase()
        val scheme = uri.scheme?.lowercase()
        // Schemes are checked first and case-insensitively, so a host-less URI such as mailto:x
        // can match only through its scheme.
        if (scheme != null && schemeFilter.schemes.any { it.lowercase() == scheme }) return true
        if (host == null) return false
        return domains.any { domain ->
            val d = domain.lowercase()
            // The leading dot keeps suffix matches to whole labels: domain "example.com" matches
            // "a.example.com" but not "badexample.com".
            host == d || host.endsWith(".$d")
        }
    }
}

/**
 * The plug-in's web view: navigation rules, extra request headers, download handling and the
 * interaction switches the host sets.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class UniWebView(context: Context, val host: WebViewHost) : WebView(context) {
    /** When not empty, only these domains may load. */
    val allowRules = UrlRules()

    /** Domains and schemes that never load; a blocked scheme is reported to the host as a message. */
    val blockRules = UrlRules()

    val downloader = DownloadHandler(host)

    /** Extra headers sent with every load. */
    val headers: MutableMap<String, String> = linkedMapOf()

    var allowHTTPAuthPopUpWindow: Boolean = true
    private var callout: Boolean = true
    private var dragInteraction: Boolean = true

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Reads the global switches now, so a later change to Flags leaves this web view as it is.
        settings.mediaPlaybackRequiresUserGesture = !Flags.flagB
        settings.javaScriptCanOpenWindowsAutomatically = Flags.flagD
        setWebContentsDebuggingEnabled(Flags.webContentsDebuggingEnabled)
        webViewClient = WebViewConfig(host)
        webChromeClient = UniWebViewChromeClient(host)
        setDownloadListener(downloader)
        // callout starts true, so the listener gets 0, just as setCalloutEnabled(true) would give
        // it.
        setOnLongClickListener(WebViewLongClickListener(if (callout) 0 else 1))
    }

    /** Whether a long press shows the callout (link and image menu). */
    fun setCalloutEnabled(enabled: Boolean) {
        callout = enabled
        // Replaces the listener rather than changing it, and also turns long clicks off entirely
        // when disabled.
        setOnLongClickListener(WebViewLongClickListener(if (enabled) 0 else 1))
        isLongClickable = enabled
    }

    /** Whether a download started from the callout also sends the download events. */
    fun setSendDownloadEventForContextMenu(enabled: Boolean) {
        downloader.sendEventForContextMenu = enabled
    }

    fun setDragInteractionEnabled(enabled: Boolean) {
        dragInteraction = enabled
    }

    fun setDefaultFontSize(size: Int) {
        settings.defaultFontSize = size
    }

    /** Sets (or, with an empty value, removes) a header sent with every load. */
    fun setKeyValue(key: String, value: String) {
        // An empty value is never stored, so it cannot be sent as an empty header.
        if (value.isEmpty()) headers.remove(key) else headers[key] = value
    }

    override fun loadUrl(url: String) {
        // Passes a copy, so changing headers later does not alter the map handed to this load.
        if (headers.isEmpty()) super.loadUrl(url) else super.loadUrl(url, HashMap(headers))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Swallowing only move events stops dragging and scrolling, while down and up events still
        // reach the web view as taps.
        if (!dragInteraction && event?.actionMasked == MotionEvent.ACTION_MOVE) return true
        return super.onTouchEvent(event)
    }
}
